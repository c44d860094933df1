/*
 * Abstract iterator of c_WordData items, as c_IList11 hands out.
 */
package com.valritor.crosswords;

abstract class c_IEnumerator3{
	public final c_IEnumerator3 m_IEnumerator_new(){
		return this;
	}
	public abstract boolean p_HasNext();
	public abstract c_WordData p_NextObject();
}
