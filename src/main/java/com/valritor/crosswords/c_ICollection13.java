/*
 * Abstract root of c_IList13: its items come back as an Object array.
 */
package com.valritor.crosswords;

abstract class c_ICollection13{
	public abstract Object[] p_ToArray();
}
