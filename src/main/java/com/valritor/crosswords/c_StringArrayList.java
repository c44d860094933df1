/*
 * Stores strings in the inherited object-array list by wrapping each one in a c_StringObject, so
 * every add, read and write goes through the m_elements, m_size and m_modCount of c_ArrayList15.
 * Reads and writes check the index only when m_rangeChecking is on.
 */
package com.valritor.crosswords;

// ***** String ArrayList *****

class c_StringArrayList extends c_ArrayList15{

	public final c_StringArrayList m_StringArrayList_new(){
		super.m_ArrayList_new();
		return this;
	}
	public final boolean p_AddString(final String t_value){ 
		// Storage grows only when the next slot would fall past the array's current length.
		if(m_size+1>bb_std_lang.length(m_elements)){
			p_EnsureCapacity(m_size+1);
		}
		c_StringObject t_stringObj=new c_StringObject().m_StringObject_new3(t_value);
		m_elements[m_size]=t_stringObj;		
		m_size+=1;
		m_modCount+=1;
		return true;
	}
	public final String p_GetString(int t_index){
		if(m_rangeChecking){
			p_RangeCheck(t_index);
		}
		c_StringObject t_stringObj=bb_std_lang.as(c_StringObject.class,m_elements[t_index]);
		return t_stringObj.m_value;
	}
	/**
	 * Returns the value that was stored before the new one replaced it.
	 */
	public final String p_SetString(int t_index,String t_value){
		if(m_rangeChecking){
			p_RangeCheck(t_index);
		}
		c_StringObject t_stringObj=bb_std_lang.as(c_StringObject.class,m_elements[t_index]);
		final String t_ret=t_stringObj.m_value;
		if(t_stringObj!=null){
			t_stringObj.m_value=t_value;
		}
		m_modCount+=1;
		return t_ret;
	}
}
