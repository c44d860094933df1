/*
 * Draws a rounded rectangle from two crossing white square sprites plus circle sprites at the
 * corners, all tinted together. One bar is inset horizontally and the other vertically, and each
 * rounded corner gets a circle whose diameter is twice the radius. With upperOnly, the second bar
 * reaches the bottom edge and only two corner circles are made.
 */
package com.valritor.crosswords;

class c_RoundedRectangle extends c_Node2d{
	c_Sprite[] m_bg = new c_Sprite[2];
	c_Sprite[] m_circles = new c_Sprite[0];

	@Override
	public final void p_setColor2(int[] color){
		// Only a three-part color other than white is applied to the parts; any other input leaves
		// the sprites' colors as they are.
		if(bb_std_lang.length(color) == 3 && !c_ArrayUtil.m_areEqual(c_UIGraphics.m_COLOR_WHITE, color)){
			for(int i = 0; i < bb_std_lang.length(m_bg); i++){
				m_bg[i].p_setColor2(color);
			}
			for(int i = 0; i < bb_std_lang.length(m_circles); i++){
				m_circles[i].p_setColor2(color);
			}
		}
	}

	public final c_RoundedRectangle m_RoundedRectangle_new(float width, float height, float radius, int[] color, boolean upperOnly){
		super.m_Node2d_new();
		p_setSize(width, height, true, true);
		m_bg[0] = new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("nuts_square_white_16.png", "", 1, c_Image.m_DefaultFlags));
		// This bar is narrowed by two radii, for example width 100 and radius 5 give 90, leaving
		// the sides to the corner circles.
		m_bg[0].p_setSize(width - radius * 2.0F, height, true, true);
		m_bg[0].p_setPosition(width * 0.5F, height * 0.5F);
		p_addChild(m_bg[0]);
		m_bg[1] = new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("nuts_square_white_16.png", "", 1, c_Image.m_DefaultFlags));
		if(upperOnly){
			m_bg[1].p_setSize(width, height - radius, true, true);
			// Anchored at its bottom center and placed on the bottom edge, this bar spans from y =
			// radius to the bottom, which gives square corners there.
			m_bg[1].p_setAnchorPoint(0.5F, 1.0F);
			m_bg[1].p_setPosition(width * 0.5F, height);
		} else{
			m_bg[1].p_setSize(width, height - radius * 2.0F, true, true);
			m_bg[1].p_setPosition(width * 0.5F, height * 0.5F);
		}
		p_addChild(m_bg[1]);
		if(upperOnly){
			m_circles = new c_Sprite[2];
		} else{
			m_circles = new c_Sprite[4];
		}
		// Corner centers are listed in pairs. When only two circles are made, the two at y =
		// radius are used, which are the corners the upperOnly bar leaves rounded.
		float[] px = {radius, width - radius, width - radius, radius};
		float[] py = {radius, radius, height - radius, height - radius};
		for(int i = 0; i < bb_std_lang.length(m_circles); i++){
			m_circles[i] = new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("nuts_circle_white_256.png", "", 1, c_Image.m_DefaultFlags));
			m_circles[i].p_setSize(radius * 2.0F, radius * 2.0F, true, true);
			m_circles[i].p_setPosition(px[i], py[i]);
			p_addChild(m_circles[i]);
		}
		p_setColor2(color);
		return this;
	}

	public final c_RoundedRectangle m_RoundedRectangle_new2(){
		super.m_Node2d_new();
		return this;
	}
}
