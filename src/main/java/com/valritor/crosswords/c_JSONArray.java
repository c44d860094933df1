/*
 * Keeps a JSON array's items in insertion order in a linked list and writes them back as compact
 * JSON, commas between items and no spaces; each lookup walks the whole list.
 */
package com.valritor.crosswords;

/**
 * JSON array: its items in order in m_values.
 */
class c_JSONArray extends c_JSONDataItem{
	c_List m_values;
	public c_JSONArray(){
		m_dataType=2;
		m_values=new c_List().m_List_new();
	}
	public final c_JSONArray m_JSONArray_new(){
		return this;
	}
	public final void p_AddPrim6(int t_value){
		m_values.p_AddLast(new c_JSONDataItem().m_JSONDataItem_new(3,String.valueOf(t_value)));
	}
	public final boolean p_Contains(String t_value){
		c_Enumerator t_e=m_values.p_ObjectEnumerator();
		while(t_e.p_HasNext()){
			if(t_e.p_NextObject().p_ToString().compareTo(t_value)==0){
				return true;
			}
		}
		return false;
	}
	public final boolean p_Contains3(int t_value){
		c_Enumerator t_e=m_values.p_ObjectEnumerator();
		while(t_e.p_HasNext()){
			c_JSONDataItem t_item=t_e.p_NextObject();
			// Only items of type 3 or 4 are compared, so a string item (type 5) holding "5" never
			// matches 5.
			if((t_item.m_dataType==3 || t_item.m_dataType==4) && t_item.p_ToInt()==t_value){
				return true;
			}
		}
		return false;
	}
	@Override
	public final String p_ToJSONString(){
		String t_ret="[";
		c_Enumerator t_e=m_values.p_ObjectEnumerator();
		while(t_e.p_HasNext()){
			t_ret=t_ret+t_e.p_NextObject().p_ToJSONString();
			// Checked after taking the item, so no comma trails the last one: [1,2], not [1,2,].
			if(t_e.p_HasNext()){
				t_ret=t_ret+",";
			}
		}
		return t_ret+"]";
	}
	@Override
	public final String p_ToString(){
		return p_ToJSONString();
	}
}
