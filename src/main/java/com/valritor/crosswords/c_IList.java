package com.valritor.crosswords;

/**
 * Base of an ArrayList: m_modCount counts changes, for enumerators to detect; m_rangeChecking
 * makes p_Get2 check the index.
 */
abstract class c_IList extends c_ICollection{
	int m_modCount;
	boolean m_rangeChecking=true;
	/**
	 * Returns this, so a subclass constructor can chain it.
	 */
	public final c_IList m_IList_new(){
		return this;
	}
}
