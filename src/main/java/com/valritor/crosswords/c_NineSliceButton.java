/*
 * A nine-slice button with a text label centred horizontally and, optionally, a shadow copy of
 * that label. The label's vertical place and target height are fractions of the button's height.
 * After every resize or text change, p_scaleLabel rescales the label to fit.
 */
package com.valritor.crosswords;

class c_NineSliceButton extends c_NineSlice
{
	float m_lblRelHeight = 0.0F;
	c_Label m_lblShadow = null;
	c_Label m_lbl = null;

	public c_NineSliceButton()
	{
	}

	/**
	 * Uses the smaller factor of two: one that makes the label m_lblRelHeight of the button's
	 * height, and one that makes it 80% of its width. For example, a 200x50 button with
	 * m_lblRelHeight 0.5 and a 100x20 label gives min(25/20, 160/100) = 1.25.
	 */
	public final void p_scaleLabel() 
	{
		float scale = bb_math.g_Min2((p_height() * this.m_lblRelHeight) / this.m_lbl.p_height(),
			(p_width() * 0.8f) / this.m_lbl.p_width());
		this.m_lbl.p_resizeBy2(scale, true, true);
		if (this.m_lblShadow != null) {
			this.m_lblShadow.p_resizeBy2(scale, true, true);
		}
	}

	public final void p_addLabel(String text, c_BitmapFont font, int[] color, int[] shadowColor, float relPos) 
	{
		// A shadow is built only when shadowColor has exactly three entries. It sits 3% of the
		// button's height below the main label.
		if (bb_std_lang.length(shadowColor) == 3) {
			this.m_lblShadow = new c_Label().m_Label_new(text, font, 1.0f, 1, false, false, 0.0f, 0.0f, "");
			this.m_lblShadow.p_setPosition(p_width() * 0.5f, p_height() * (relPos + 0.03f));
			// Both labels keep their default colour when white is requested.
			if (!c_ArrayUtil.m_areEqual(shadowColor, c_UIGraphics.m_COLOR_WHITE)) {
				this.m_lblShadow.p_setColor2(shadowColor);
			}
			p_addChild(this.m_lblShadow);
		}
		this.m_lbl = new c_Label().m_Label_new(text, font, 1.0f, 1, false, false, 0.0f, 0.0f, "");
		this.m_lbl.p_setPosition(p_width() * 0.5f, p_height() * relPos);
		if (bb_std_lang.length(color) == 3 && !c_ArrayUtil.m_areEqual(color, c_UIGraphics.m_COLOR_WHITE)) {
			this.m_lbl.p_setColor2(color);
		}
		p_addChild(this.m_lbl);
		// Runs last so that the label is scaled together with its shadow.
		p_scaleLabel();
	}

	public c_NineSliceButton m_NineSliceButton_new(String text, c_BitmapFont font, int[] color, int[] shadowColor, c_Image img,
		int[] corners, boolean scaleCorners, float lblRelPos, float lblRelHeight)
	{
		super.m_NineSlice_new2(img, corners[0], corners[1], corners[2], corners[3], scaleCorners);
		this.m_lblRelHeight = lblRelHeight;
		p_addLabel(text, font, color, shadowColor, lblRelPos);
		return this;
	}

	public c_NineSliceButton m_NineSliceButton_new2(String text, c_BitmapFont font, int[] color, int[] shadowColor, c_Image img,
		int t_leftWidth, int t_rightWidth, int t_topHeight, int t_bottomHeight, boolean scaleCorners, float t_lblRelDyPos, float t_lblRelHeight)
	{
		super.m_NineSlice_new2(img, t_leftWidth, t_rightWidth, t_topHeight, t_bottomHeight, scaleCorners);
		this.m_lblRelHeight = t_lblRelHeight;
		p_addLabel(text, font, color, shadowColor, t_lblRelDyPos);
		return this;
	}

	public c_NineSliceButton m_NineSliceButton_new3()
	{
		super.m_NineSlice_new3();
		return this;
	}

	@Override
	public void p_setSize(float width, float height, boolean scaleChildren, boolean repositionChildren)
	{
		// The scaleChildren flag is always passed as false.
		super.p_setSize(width, height, false, repositionChildren);
		// The base constructor calls this override through p_create before any label exists, so
		// m_lbl can still be null here.
		if (this.m_lbl != null) {
			p_scaleLabel();
		}
	}

	public final void p_setText(String text)
	{
		if (this.m_lblShadow != null) {
			this.m_lblShadow.p_setText2(text, "");
		}
		// Needs a label to exist already; m_NineSliceButton_new3 creates none.
		this.m_lbl.p_setText2(text, "");
		p_scaleLabel();
	}
}
