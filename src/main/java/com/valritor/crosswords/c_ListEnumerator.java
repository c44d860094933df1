/*
 * Walks a node list by index. It records the list's modification count at construction, and both
 * p_HasNext and p_NextObject raise an assertion error if that count has changed. p_NextObject does
 * no bounds check itself, so callers should check p_HasNext first; m_lastIndex keeps the position
 * just returned.
 */
package com.valritor.crosswords;

class c_ListEnumerator extends c_IEnumerator{
	c_IList6 m_lst=null;
	int m_expectedModCount=0;
	int m_index=0;
	int m_lastIndex=0;
	
	public final c_ListEnumerator m_ListEnumerator_new(c_IList6 list){
		super.m_IEnumerator_new();
		m_lst=list;
		m_expectedModCount=list.m_modCount;
		return this;
	}
	public final c_ListEnumerator m_ListEnumerator_new2(){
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
	public c_Node2d p_NextObject(){
		p_CheckConcurrency();
		c_Node2d t=m_lst.p_Get2(m_index);
		m_lastIndex=m_index;
		m_index+=1;
		return t;
	}
}
