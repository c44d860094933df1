/*
 * Abstract iterator of c_Node2d items: check p_HasNext before each p_NextObject.
 */
package com.valritor.crosswords;

abstract class c_IEnumerator{
	public final c_IEnumerator m_IEnumerator_new(){
		return this;
	}
	public abstract boolean p_HasNext();
	public abstract c_Node2d p_NextObject();
}
