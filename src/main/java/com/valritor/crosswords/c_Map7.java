package com.valritor.crosswords;

/**
 * Base of c_StringMap5, which nothing fills: only its constructor is called.
 */
class c_Map7{
	/**
	 * Returns this so the call can be chained after new.
	 */
	public final c_Map7 m_Map_new(){
		return this;
	}
}
