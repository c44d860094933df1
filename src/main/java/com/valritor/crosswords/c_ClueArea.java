/*
 * Shows one clue string in a fixed-size box, with an optional rounded background whose colours
 * follow night mode. p_setClue sizes the text to a fraction of the safe screen height, then
 * shrinks it until it fits the box.
 */
package com.valritor.crosswords;

class c_ClueArea extends c_Node2d {
	float m_relFontHeight = .0f;
	c_RoundedRectangle m_bg = null;
	c_Label m_clueLabel = null;
	public final c_ClueArea m_ClueArea_new(float t_width, float t_height, boolean t_hasBg, float t_relFontHeight) {
		super.m_Node2d_new();
		this.p_setSize(t_width,t_height,true,true);
		m_relFontHeight = t_relFontHeight;
		if(t_hasBg) {
			var t_bgCol = bb_std_lang.emptyIntArray;
			if(c_ImageManager.m_isNightMode) {
				t_bgCol = c_UIGraphics.m_COLOR_GREY_64;
			} else {
				t_bgCol = c_UIGraphics.m_COLOR_GREY_248;
			}
			// The corner radius is 20% of the box height.
			m_bg = (new c_RoundedRectangle().m_RoundedRectangle_new(t_width,t_height,t_height*0.2f,t_bgCol,false));
			m_bg.p_setPosition(t_width*0.5f,t_height*0.5f);
			this.p_addChild(m_bg);
		}
		// The label wraps at 95% of the box width and is centred in the box.
		m_clueLabel = (new c_Label().m_Label_new("",bb_uigraphics.g_smallFont,1.0f,2,false,false,t_width*0.95f,0.0f,""));
		m_clueLabel.p_setPosition(t_width*0.5f,t_height*0.5f);
		if(c_ImageManager.m_isNightMode) {
			m_clueLabel.p_setColor2(c_UIGraphics.m_COLOR_GREY_192);
		} else {
			m_clueLabel.p_setColor2(c_UIGraphics.m_COLOR_GREY_96);
		}
		this.p_addChild(m_clueLabel);
		return this;
	}

	public final c_ClueArea m_ClueArea_new2() {
		super.m_Node2d_new();
		return this;
	}

	public final void p_setClue(String t_clue) {
		// The start scale makes the font height equal to SAFE_HEIGHT times m_relFontHeight. For
		// example, 1000 × 0.03 = 30 px with a 60 px font gives a scale of 0.5.
		m_clueLabel.p_setFontScale2((c_UIGraphics.m_SAFE_HEIGHT()*m_relFontHeight)/bb_uigraphics.g_smallFont.p_GetFontHeight());
		m_clueLabel.p_setText2(t_clue, "");
		// Each pass cuts the scale by 5% and lays the text out again, until the wrapped label is
		// no taller than the box. For example, 0.5 becomes 0.475, then about 0.451.
		while(m_clueLabel.p_height()>this.p_height()) {
			m_clueLabel.p_setFontScale2(m_clueLabel.p_getFontScaleY()*0.95f);
			m_clueLabel.p_setText2(t_clue, "");
		}
	}
}
