package com.valritor.crosswords;

/**
 * Enumerator of a c_ArrayList10: walks it by index as c_ListEnumerator2 does.
 */
class c_ArrayListEnumerator2 extends c_ListEnumerator2{
	public final c_ArrayListEnumerator2 m_ArrayListEnumerator_new(c_ArrayList10 t_list){
		// This only fixes the list type; all walking is done by c_ListEnumerator2.
		super.m_ListEnumerator_new(t_list);
		return this;
	}
}
