/*
 * Abstract root of c_IList12: its items come back as an Object array.
 */
package com.valritor.crosswords;

abstract class c_ICollection12{
	public abstract Object[] p_ToArray();
}
