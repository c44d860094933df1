/*
 * Builds a round tile tinted with t_color that shows one uppercased letter in the thin font,
 * scaled to 70% of the tile height, centred, and coloured t_textColor.
 */
package com.valritor.crosswords;

class c_LetterTile extends c_Sprite {
	c_Label m_letterLabel=null;
	public final c_LetterTile m_LetterTile_new(String t_l,int[] t_textColor,int[] t_color){
		super.m_Sprite_new(bb_director.g_imagePool.p_getCached("nuts_circle_white_256.png","",1,c_Image.m_DefaultFlags));
		p_setColor2(t_color);
		m_letterLabel=(new c_Label()).m_Label_new(t_l.toUpperCase(),bb_.g_thinFont,1.0f,1,false,false,0.0f,0.0f,"");
		float t_s=p_height()*0.7f/m_letterLabel.p_height();
		m_letterLabel.p_resizeBy2(t_s,true,true);
		m_letterLabel.p_setPosition(p_width()*0.5f,p_height()*0.5f);
		m_letterLabel.p_setColor2(t_textColor);
		p_addChild(m_letterLabel);
		return this;
	}
	public final c_LetterTile m_LetterTile_new2(){
		super.m_Sprite_new3();
		return this;
	}
}
