/*
 * A string set backed by a map whose keys are the members; inserting stores a null value, and the
 * map must be supplied through m_Set_new before use.
 */
package com.valritor.crosswords;

class c_Set{
	c_Map3 m_map = null;

	public final c_Set m_Set_new(c_Map3 map){
		m_map = map;
		return this;
	}

	public final boolean p_Contains(String key){
		return m_map.p_Contains(key);
	}

	public final int p_Insert(String key){
		m_map.p_Insert2(key, null);
		return 0;
	}

	public final c_Set m_Set_new2(){
		return this;
	}
}
