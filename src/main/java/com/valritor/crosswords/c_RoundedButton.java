/*
 * A button node built from an optional shadow, a rounded fill and a centered label, added as
 * children in that order. The label is rescaled every time its text is set, so the text fits
 * inside the button.
 */
package com.valritor.crosswords;

class c_RoundedButton extends c_Node2d{
	c_RoundedRectangle m_bg = null;
	c_Label m_lbl = null;
	String m_id = "";

	public final void p_setText(String text){
		m_lbl.p_setText2(text, "");
		// The smaller ratio wins, so the text takes at most 80% of the button's height and at most
		// 90% of its width.
		float scale = bb_math.g_Min2(p_height() * 0.8F / m_lbl.p_height(), p_width() * 0.9F / m_lbl.p_width());
		m_lbl.p_resizeBy2(scale, true, true);
	}

	public final c_RoundedButton m_RoundedButton_new(float width, float height, String text, c_BitmapFont font, int[] textColor, int[] fillColor, int[] shadowColor, float radiusF){
		super.m_Node2d_new();
		p_setSize(width, height, true, true);
		c_RoundedRectangle shadow;
		// Colors are three-part arrays, and any other length, such as the empty array, means no
		// shadow is built.
		if(bb_std_lang.length(shadowColor) == 3){
			shadow = new c_RoundedRectangle().m_RoundedRectangle_new(width, height, height * radiusF, shadowColor, false);
			// The shadow sits 5% of the height lower than the fill, so it shows just below the
			// fill's bottom edge.
			shadow.p_setPosition(width * 0.5F, height * 0.55F);
			p_addChild(shadow);
		}
		m_bg = new c_RoundedRectangle().m_RoundedRectangle_new(width, height, height * radiusF, fillColor, false);
		m_bg.p_setPosition(width * 0.5F, height * 0.5F);
		p_addChild(m_bg);
		m_lbl = new c_Label().m_Label_new("", font, 1.0F, 1, false, false, 0.0F, 0.0F, "");
		p_setText(text);
		m_lbl.p_setPosition(width * 0.5F, height * 0.54F);
		// A text color that is white, or that isn't three parts long, leaves the label's own color
		// untouched.
		if(bb_std_lang.length(textColor) == 3 && !c_ArrayUtil.m_areEqual(textColor, c_UIGraphics.m_COLOR_WHITE)){
			m_lbl.p_setColor2(textColor);
		}
		p_addChild(m_lbl);
		return this;
	}

	public final c_RoundedButton m_RoundedButton_new2(){
		super.m_Node2d_new();
		return this;
	}
}
