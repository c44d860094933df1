/*
 * Holds no state; its initializer just returns the same instance.
 */
package com.valritor.crosswords;

class c_DefaultComparator{
	public final c_DefaultComparator m_DefaultComparator_new(){
		return this;
	}
}
