/*
 * Abstract root of c_IList14: its items come back as an Object array.
 */
package com.valritor.crosswords;

abstract class c_ICollection14{
	public abstract Object[] p_ToArray();
}
