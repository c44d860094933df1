/*
 * Enumerates word data by position. It keeps the modification count seen at construction and
 * checks it on each p_HasNext and p_NextObject, raising an assertion error on any list change
 * mid-walk. Bounds are checked only by p_HasNext; m_lastIndex stores the index of the item most
 * recently returned.
 */
package com.valritor.crosswords;

class c_ListEnumerator3 extends c_IEnumerator3{
	c_IList11 m_lst=null;
	int m_expectedModCount=0;
	int m_index=0;
	int m_lastIndex=0;
	
	public final c_ListEnumerator3 m_ListEnumerator_new(c_IList11 list){
		super.m_IEnumerator_new();
		m_lst=list;
		m_expectedModCount=list.m_modCount;
		return this;
	}
	public final c_ListEnumerator3 m_ListEnumerator_new2(){
		super.m_IEnumerator_new();
		return this;
	}
	public final void p_CheckConcurrency(){
		if(m_lst.m_modCount!=m_expectedModCount){
			bb_assert.g_AssertError("ListEnumerator.CheckConcurrency: Concurrent list modification");
		}
	}
	@Override
	public boolean p_HasNext(){
		p_CheckConcurrency();
		return m_index<m_lst.p_Size();
	}
	@Override
	public c_WordData p_NextObject(){
		p_CheckConcurrency();
		c_WordData t=m_lst.p_Get2(m_index);
		m_lastIndex=m_index;
		m_index+=1;
		return t;
	}
}
