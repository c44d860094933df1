/*
 * Holds shared grey colour constants and the safe-area insets. The insets are fetched lazily from
 * nuts.getSafeAreaInsets when the array is empty, with index 0 as the top inset and index 1 as the
 * bottom inset.
 */
package com.valritor.crosswords;

class c_UIGraphics{

	static int[] m_COLOR_GREY_48;
	static int[] m_COLOR_GREY_56;
	static int[] m_COLOR_GREY_64;
	static int[] m_COLOR_GREY_80;
	static int[] m_COLOR_GREY_96;
	static int[] m_COLOR_GREY_128;
	static int[] m_COLOR_GREY_160;
	static int[] m_COLOR_GREY_192;
	static int[] m_COLOR_GREY_224;
	static int[] m_COLOR_GREY_248;
	static int[] m_COLOR_WHITE;
	
	static float[] m_SAFE_MARGINS;
	
	public static void m_initSafeMargins(){
		m_SAFE_MARGINS=nuts.getSafeAreaInsets();
	}
	
	public static float m_SAFE_BOTTOM(){
		if (bb_std_lang.length(m_SAFE_MARGINS)==0){
			m_initSafeMargins();
		}
		return m_SAFE_MARGINS[1];
	}
	
	public static float m_SAFE_TOP(){
		if (bb_std_lang.length(m_SAFE_MARGINS)==0){
			m_initSafeMargins();
		}
		return m_SAFE_MARGINS[0];
	}

	/**
	 * For example, a device height of 1280 with insets of 40 at the top and 20 at the bottom gives
	 * 1220.
	 */
	public static float m_SAFE_HEIGHT(){
		return bb_app.g_DeviceHeight()-m_SAFE_TOP()-m_SAFE_BOTTOM();
	}
	
}
