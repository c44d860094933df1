/*
 * Extends c_UIText with five static two-dimensional string tables, which are unassigned here.
 */
package com.valritor.crosswords;

class c_TextManager extends c_UIText{
	static String[][] m_pricePointInfo;
	static String[][] m_pbBigText;
	static String[][] m_hbBigText;
	static String[][] m_hbSmallText;
	static String[][] m_helpText;
}
