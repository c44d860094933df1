package com.valritor.crosswords;

/**
 * Base of an ArrayList: m_modCount counts changes, for enumerators to detect; m_rangeChecking
 * makes p_Get2 check the index.
 */
abstract class c_IList10 extends c_ICollection10{
	int m_modCount;
	boolean m_rangeChecking=true;
	public final c_IList10 m_IList_new(){
		return this;
	}
	public abstract c_PuzzleIcon p_Get2(int t_index);
	public abstract int p_Size();
	public abstract c_IEnumerator2 p_Enumerator();
	/**
	 * Final, so every such list enumerates exactly as its p_Enumerator does.
	 */
	public final c_IEnumerator2 p_ObjectEnumerator(){
		return p_Enumerator();
	}
}
