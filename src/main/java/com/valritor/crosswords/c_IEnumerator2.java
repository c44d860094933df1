/*
 * Abstract iterator of c_PuzzleIcon items, as c_IList10 hands out.
 */
package com.valritor.crosswords;

abstract class c_IEnumerator2{
	public final c_IEnumerator2 m_IEnumerator_new(){
		return this;
	}
	public abstract boolean p_HasNext();
	public abstract c_PuzzleIcon p_NextObject();
}
