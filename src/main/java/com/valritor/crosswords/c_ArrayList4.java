/*
 * Exposes a scene's receivers only by index: p_Get2 bounds-checks while m_rangeChecking is set and
 * casts each slot to c_IUserInputReceiver, giving null for any other object.
 */
package com.valritor.crosswords;

/**
 * List of a scene's input receivers; the last one gets the input.
 */
class c_ArrayList4{
	Object[] m_elements=new Object[0];
	int m_size;
	boolean m_rangeChecking=true;
	public final c_ArrayList4 m_ArrayList_new(){
		m_elements=new Object[10];
		return this;
	}
	public final int p_Size(){
		return this.m_size;
	}
	public final void p_RangeCheck(int t_index){
		if(t_index<0 || t_index>=this.m_size){
			bb_assert.g_AssertError("ArrayList.RangeCheck: Index out of bounds: "+String.valueOf(t_index)+" is not 0<=index<"+String.valueOf(this.m_size));
		}
	}
	public final c_IUserInputReceiver p_Get2(int t_index){
		if(this.m_rangeChecking){
			p_RangeCheck(t_index);
		}
		return bb_std_lang.as(c_IUserInputReceiver.class,this.m_elements[t_index]);
	}
	/**
	 * On an empty list this asks for index -1, which p_RangeCheck reports.
	 */
	public final c_IUserInputReceiver p_GetLast(){
		return p_Get2(this.m_size-1);
	}
}
