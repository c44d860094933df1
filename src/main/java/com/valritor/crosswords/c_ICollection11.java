/*
 * Abstract root of c_IList11: its items come back as an Object array.
 */
package com.valritor.crosswords;

abstract class c_ICollection11{
	public abstract Object[] p_ToArray();
}
