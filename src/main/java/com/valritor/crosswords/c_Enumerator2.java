package com.valritor.crosswords;

/**
 * Walks a c_Stack3 from the bottom up, reading its length on every step.
 */
class c_Enumerator2{
	c_Stack3 m_stack;
	int m_index;
	public final c_Enumerator2 m_Enumerator_new(c_Stack3 t_stack){
		m_stack=t_stack;
		return this;
	}
	public final boolean p_HasNext(){
		// The length is read each step, so items pushed during the walk are visited too.
		return m_index<m_stack.p_Length2();
	}
	public final c_Product p_NextObject(){
		m_index+=1;
		return m_stack.m_data[m_index-1];
	}
}
