/*
 * A single static float shared across the program, reading 0.0 until some code assigns it.
 */
package com.valritor.crosswords;

class bb_manager_text{
	static float g_FONT_HEIGHT_MULTIPLIER;
}
