package com.valritor.crosswords;

/**
 * Base of c_ArrayList6: m_modCount counts changes, for enumerators to detect; m_rangeChecking
 * makes p_Get2 check the index.
 */
abstract class c_IList6{
	int m_modCount;
	boolean m_rangeChecking=true;
	/**
	 * Returns this, so a subclass constructor can chain it.
	 */
	public final c_IList6 m_IList_new(){
		return this;
	}
	public abstract c_Node2d p_Get2(int t_index);
	public abstract int p_Size();
}
