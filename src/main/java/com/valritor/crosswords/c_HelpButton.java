/*
 * A help key that counts as pressed when touch 0 hit it this frame while it is visible.
 */
package com.valritor.crosswords;

/**
 * The keyboard's help key: a tinted nine-slice tile with a question mark.
 */
class c_HelpButton extends c_NineSliceButton implements c_IUserInputReceiver{
	public c_HelpButton(){
	}
	public final c_HelpButton m_HelpButton_new(c_Image t_image,int[] t_corners,float t_width,float t_height,float t_margin,int[] t_color,int[] t_shadowColor,boolean t_scaleCorners){
		super.m_NineSliceButton_new("?",bb_uigraphics.g_boldFont,c_UIGraphics.m_COLOR_WHITE,t_shadowColor,t_image,t_corners,t_scaleCorners,0.53f,0.8f);
		// The margin comes off each side, so a 60-wide cell with margin 4 gives a 52-wide key.
		p_setSize(t_width-t_margin*2.0f,t_height-t_margin*2.0f,true,true);
		p_setColor2(t_color);
		return this;
	}
	public final boolean p_receiveInput(){
		return bb_input.g_TouchHit(0)!=0 && p_visible() && p_containsPoint(bb_input.g_TouchX(0),bb_input.g_TouchY(0));
	}
}
