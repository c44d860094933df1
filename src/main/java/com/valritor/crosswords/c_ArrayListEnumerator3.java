package com.valritor.crosswords;

/**
 * Enumerator of a c_ArrayList11: walks it by index as c_ListEnumerator3 does.
 */
class c_ArrayListEnumerator3 extends c_ListEnumerator3{
	public final c_ArrayListEnumerator3 m_ArrayListEnumerator_new(c_ArrayList11 t_list){
		// This only fixes the list type; all walking is done by c_ListEnumerator3.
		super.m_ListEnumerator_new(t_list);
		return this;
	}
}
