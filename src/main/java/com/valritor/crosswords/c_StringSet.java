/*
 * Initialises the inherited set with a new c_StringMap3, whose string keys are ordered by
 * compareTo.
 */
package com.valritor.crosswords;

class c_StringSet extends c_Set{
	public final c_StringSet m_StringSet_new(){
		super.m_Set_new(new c_StringMap3().m_StringMap_new());
		return this;
	}
}
