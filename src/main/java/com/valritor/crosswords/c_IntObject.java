package com.valritor.crosswords;

/**
 * Box for one int, as c_JSONToken holds an integer's value.
 */
class c_IntObject{
	int m_value=0;
	public final c_IntObject m_IntObject_new(int t_value){
		m_value=t_value;
		return this;
	}
	public final String p_ToString(){
		// Decimal text, with a minus sign for negatives.
		return String.valueOf(m_value);
	}
}
