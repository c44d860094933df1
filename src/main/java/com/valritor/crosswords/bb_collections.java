/*
 * Holds one shared static comparator, g_DEFAULT_COMPARATOR.
 */
package com.valritor.crosswords;

class bb_collections{
	static c_DefaultComparator g_DEFAULT_COMPARATOR;
}
