/*
 * Index-based enumerator over puzzle icons. It snapshots the list's modification count when
 * created, and every p_HasNext or p_NextObject call asserts the count is unchanged, so adding or
 * removing icons during a walk fails. p_NextObject relies on p_HasNext for bounds, and m_lastIndex
 * holds the last returned position.
 */
package com.valritor.crosswords;

class c_ListEnumerator2 extends c_IEnumerator2{
	c_IList10 m_lst=null;
	int m_expectedModCount=0;
	int m_index=0;
	int m_lastIndex=0;
	
	public final c_ListEnumerator2 m_ListEnumerator_new(c_IList10 list){
		super.m_IEnumerator_new();
		m_lst=list;
		m_expectedModCount=list.m_modCount;
		return this;
	}
	public final c_ListEnumerator2 m_ListEnumerator_new2(){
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
	public c_PuzzleIcon p_NextObject(){
		p_CheckConcurrency();
		c_PuzzleIcon t=m_lst.p_Get2(m_index);
		m_lastIndex=m_index;
		m_index+=1;
		return t;
	}
}
