/*
 * Builds and reads a JSON object. Typed values are wrapped as c_JSONDataItem and stored by name in
 * m_values. The typed getters fall back to the default only when the name is absent. Serialising
 * writes each entry as an escaped, quoted key, a colon, then the item's own JSON text.
 */
package com.valritor.crosswords;

/**
 * JSON object: items by key in m_values, written out in key order.
 */
class c_JSONObject extends c_JSONDataItem{
	c_StringMap m_values;
	public c_JSONObject(){
		m_dataType=1;
		m_values=new c_StringMap().m_StringMap_new();
	}
	public final c_JSONObject m_JSONObject_new(){
		return this;
	}
	public final void p_AddItem(String t_name,c_JSONDataItem t_dataItem){
		m_values.p_Set(t_name,t_dataItem);
	}
	/**
	 * Each wrapper stores the value as text with a type code: 6 for a bool written as true or
	 * false, 3 for an int and 5 for a string, which p_ToJSONString later quotes and escapes.
	 */
	public final void p_AddPrim(String t_name,boolean t_value){
		p_AddItem(t_name,new c_JSONDataItem().m_JSONDataItem_new(6,t_value?"true":"false"));
	}
	public final void p_AddPrim2(String t_name,int t_value){
		p_AddItem(t_name,new c_JSONDataItem().m_JSONDataItem_new(3,String.valueOf(t_value)));
	}
	public final void p_AddPrim4(String t_name,String t_value){
		p_AddItem(t_name,new c_JSONDataItem().m_JSONDataItem_new(5,t_value));
	}
	/**
	 * Null when the key is missing.
	 */
	public final c_JSONDataItem p_GetItem(String t_name){
		return m_values.p_Get(t_name);
	}
	public final String p_GetItem2(String t_name,String t_defaultValue){
		c_JSONDataItem t_item=m_values.p_Get(t_name);
		if(t_item==null){
			return t_defaultValue;
		}
		return t_item.p_ToString();
	}
	/**
	 * A present item that is neither integer nor float reads as 0, not as the default; e.g. a
	 * stored bool gives 0.
	 */
	public final int p_GetItem3(String t_name,int t_defaultValue){
		c_JSONDataItem t_item=m_values.p_Get(t_name);
		if(t_item==null){
			return t_defaultValue;
		}
		return t_item.p_ToInt();
	}
	/**
	 * A present item whose text is anything but exactly true gives false, not the default.
	 */
	public final boolean p_GetItem5(String t_name,boolean t_defaultValue){
		c_JSONDataItem t_item=m_values.p_Get(t_name);
		if(t_item==null){
			return t_defaultValue;
		}
		return t_item.p_ToBool();
	}
	public final void p_RemoveItem(String t_name){
		m_values.p_Remove(t_name);
	}
	@Override
	public final String p_ToJSONString(){
		String t_ret="{";
		c_Node t_node=m_values.p_FirstNode();
		while(t_node!=null){
			// Nested items write themselves through their own p_ToJSONString.
			t_ret=t_ret+"\""+c_JSONData.m_EscapeJSON(t_node.p_Key())+"\":"+t_node.p_Value().p_ToJSONString();
			t_node=t_node.p_NextNode();
			// The comma goes only between entries, so an empty map gives {} and one entry gets no
			// trailing comma.
			if(t_node!=null){
				t_ret=t_ret+",";
			}
		}
		return t_ret+"}";
	}
	@Override
	public final String p_ToString(){
		return p_ToJSONString();
	}
}
