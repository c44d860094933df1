/*
 * Holds a single static int array, m_langActive, readable program-wide without an instance.
 */
package com.valritor.crosswords;

class c_Config {
	static int[] m_langActive;
}
