/*
 * Holds two static c_BitmapFont references, each null until some code assigns it.
 */
package com.valritor.crosswords;

class bb_uigraphics{
	static c_BitmapFont g_smallFont;
	static c_BitmapFont g_boldFont;
}
