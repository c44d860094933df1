/*
 * Abstract root of c_IList: any collection returns its items as an Object array.
 */
package com.valritor.crosswords;

abstract class c_ICollection{
	public abstract Object[] p_ToArray();
}
