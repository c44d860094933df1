package com.valritor.crosswords;

/**
 * One JSON value. Objects and arrays are the subclasses; a primitive keeps its type and its value
 * as text (a string unescaped). Types: -1 error, 0 null, 1 object, 2 array, 3 integer, 4 float,
 * 5 string, 6 bool.
 */
class c_JSONDataItem{
	int m_dataType;
	String m_value;
	public c_JSONDataItem(){
		m_dataType=0;
		m_value="null";
	}
	public final c_JSONDataItem m_JSONDataItem_new(int t_dataType,String t_value){
		m_dataType=t_dataType;
		m_value=t_value;
		return this;
	}
	/**
	 * Integers and floats give their value (a float truncated); other types give 0.
	 */
	public final int p_ToInt(){
		if(m_dataType==3){
			// Integer.parseInt throws NumberFormatException on text that is not a whole number;
			// trim only drops surrounding spaces.
			return Integer.parseInt(m_value.trim());
		}
		if(m_dataType==4){
			return (int)Float.parseFloat(m_value.trim());
		}
		return 0;
	}
	public final boolean p_ToBool(){
		// Only the exact text "true" gives true; "True", "1" or any other value gives false.
		return m_value.compareTo("true")==0;
	}
	public String p_ToString(){
		return m_value;
	}
	public String p_ToJSONString(){
		if(m_dataType==5){
			return "\""+c_JSONData.m_EscapeJSON(m_value)+"\"";
		}
		return m_value;
	}
}
