/*
 * Abstract root of c_IList10: its items come back as an Object array.
 */
package com.valritor.crosswords;

abstract class c_ICollection10{
	public abstract Object[] p_ToArray();
}
