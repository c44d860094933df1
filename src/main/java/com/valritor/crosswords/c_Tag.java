/*
 * Builds a 100 by 100 node holding a circular background sprite and a centred text label. An
 * optional full-size circle is added through p_addChild2 with -1. p_setLabel shows a number and
 * turns the background dark orange.
 */
package com.valritor.crosswords;

class c_Tag extends c_Node2d{
	c_Sprite m_bg=null;
	c_Label m_lbl=null;
	public final c_Tag m_Tag_new(boolean t_addHighlightSprite){
		super.m_Node2d_new();
		p_setSize(100.0f,100.0f,true,true);
		c_Image t_img=bb_director.g_imagePool.p_getCached("nuts_circle_white_256.png","",1,c_Image.m_DefaultFlags);
		m_bg=(new c_Sprite().m_Sprite_new(t_img));
		// The background is inset by 5 units on each side, giving 90 by 90, and is centred on the
		// node.
		m_bg.p_setSize(p_width()-10.0f,p_height()-10.0f,true,true);
		m_bg.p_setPosition(p_width()*0.5f,p_height()*0.5f);
		p_addChild(m_bg);
		m_lbl=new c_Label().m_Label_new("",bb_uigraphics.g_smallFont,1.0f,1,false,false,0.0f,0.0f,"");
		// Scales the label so that its height matches the tag's full 100-unit height.
		m_lbl.p_resizeBy2(p_height()/m_lbl.p_height(),true,true);
		// The text is placed at 52% of the height rather than exactly at half.
		m_lbl.p_setPosition(p_width()*0.5f,p_height()*0.52f);
		p_addChild(m_lbl);
		if(t_addHighlightSprite){
			// The highlight circle spans the full 100 by 100, so it is larger than the inset
			// background.
			c_Sprite t_s=new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("nuts_circle_white_256.png","",1,c_Image.m_DefaultFlags));
			t_s.p_setSize(p_width(),p_height(),true,true);
			t_s.p_setPosition(p_width()*0.5f,p_height()*0.5f);
			p_addChild2(t_s, -1);
		}
		return this;
	}
	public final void p_setLabel(int t_num){
		m_lbl.p_setText2(String.valueOf(t_num),"");
		m_bg.p_setColor2(c_ImageManager.m_COLOR_D_ORANGE);
	}
}
