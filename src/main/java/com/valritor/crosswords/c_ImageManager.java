package com.valritor.crosswords;

class c_ImageManager{
	static boolean m_isNightMode;
	static int[] m_COLOR_D_RED;
	static int[] m_COLOR_D_ORANGE;
	static int[] m_COLOR_D_YELLOW;
	static int[] m_COLOR_D_YELLOW_2;
	static int[] m_COLOR_D_GREEN;
	static int[] m_COLOR_D_BLUE;
	static int[] m_COLOR_D_PURPLE;
	static int[] m_COIN_COLOR;
	static int[] m_TOKEN_COLOR;
	static int[][] m_CURRENCY_COLOR;
	static int[][] m_D_PALETTE;
	static int[][] m_PALETTE;
	static int[] m_SQUARE_ROUNDED_SLICES;
	static int m__colorIndex;
	/**
	 * Only the flag changes: each node reads m_isNightMode when it is built or refreshed and picks
	 * its own colours and images from it.
	 */
	public static void m_setNightMode(boolean t_isNightMode){
		m_isNightMode=t_isNightMode;
	}
	public static int[] m_getCurrentPaletteColor(){
		// Returns the palette's own array, so changing it changes the palette; m__colorIndex must
		// lie within m_PALETTE.
		return m_PALETTE[m__colorIndex];
	}
}
