/*
 * Base modal dialog: a white panel with a drop shadow and a header strip holding a title and a
 * close cross. p_show(true) shrinks the node to one tenth and scales it up tenfold; p_show(false)
 * scales to one tenth, and when that action ends p_onActionComplete hides the node and restores
 * its full size. p_show sets m_isLocked whenever it hides, so p_receiveInput swallows input while
 * the popup closes or stays hidden. The dialog callback is told to show or hide its shade and gets
 * index -1 when the popup is closed.
 */
package com.valritor.crosswords;

class c_Popup extends c_Node2d implements c_IUserInputReceiver, c_IActionCallback{
	c_IDialogCallback m_callback = null;
	/**
	 * Full size, kept so p_show can shrink to 10% and p_onActionComplete can restore it.
	 */
	float m_standardWidth = .0f;
	float m_standardHeight = .0f;
	c_Sprite m_bg = null;
	c_Sprite m_shadow = null;
	c_Sprite m_headerBg = null;
	c_Label m_headerLabel = null;
	c_Sprite m_exitButton = null;
	boolean m_isLocked = false;
	c_ScaleAction m_scaleAction = null;
	
	public final c_Popup m_Popup_new(float t_width, float t_height, String t_titleText, c_IDialogCallback t_callback){
		super.m_Node2d_new();
		this.m_callback = t_callback;
		p_setSize(t_width, t_height, true, true);
		m_standardWidth = t_width;
		m_standardHeight = t_height;
		m_bg=new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("nuts_square_white_16.png","",1,c_Image.m_DefaultFlags));
		m_bg.p_setSize(t_width, t_height, true, true);
		m_bg.p_setPosition(t_width * 0.5f, t_height * 0.5f);
		p_addChild(m_bg);
		m_shadow=new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("nuts_square_white_16.png","", 1, c_Image.m_DefaultFlags));
		// Two units larger than the panel at the same centre, leaving a one-unit half-transparent
		// grey edge on each side.
		m_shadow.p_setSize(t_width + 2.0f, t_height + 2.0f, true, true);
		m_shadow.p_setPosition(t_width * 0.5f, t_height * 0.5f);
		m_shadow.p_setAlpha(0.5f, true);
		m_shadow.p_setColor2(c_UIGraphics.m_COLOR_GREY_64);
		p_addChild2(m_shadow, -1);
		m_headerBg=new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("nuts_square_white_16.png","", 1, c_Image.m_DefaultFlags));
		m_headerBg.p_setColor2(c_UIGraphics.m_COLOR_GREY_248);
		// Header is 98% of the popup width, 10% of it tall, and sits 1% of the width below the
		// top.
		m_headerBg.p_setSize(t_width * 0.98f, t_width * 0.1f, true, true);
		m_headerBg.p_setAnchorPoint(0.5f, 0.0f);
		m_headerBg.p_setPosition(t_width * 0.5f, t_width * 0.01f);
		p_addChild(m_headerBg);
		m_headerLabel=new c_Label().m_Label_new(t_titleText, bb_.g_thinFont, 1.0f, 1, false, false, 0.0f, 0.0f, "");
		// Title height is capped at 80% of the header times the font multiplier, and its width
		// leaves 1.2 header heights free on the right for the cross.
		m_headerLabel.p_resizeBy2(bb_math.g_Min2((m_headerBg.p_height() * 0.8f * bb_manager_text.g_FONT_HEIGHT_MULTIPLIER) / m_headerLabel.p_height(), (m_headerBg.p_width() - (m_headerBg.p_height() * 1.2f)) / m_headerLabel.p_width()), true, true);
		m_headerLabel.p_setColor2(c_UIGraphics.m_COLOR_GREY_64);
		m_headerLabel.p_setAnchorPoint(0.0f, 0.5f);
		m_headerLabel.p_setPosition(m_headerBg.p_height() * 0.1f, m_headerBg.p_height() * 0.5f);
		m_headerBg.p_addChild(m_headerLabel);
		m_exitButton=new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("images/cross.png", "", 1, c_Image.m_DefaultFlags));
		m_exitButton.p_setColor2(c_UIGraphics.m_COLOR_GREY_96);
		m_exitButton.p_resizeBy2((m_headerBg.p_height() * 0.6f) / m_exitButton.p_height(), true, true);
		m_exitButton.p_setPosition(m_headerBg.p_width() - (m_headerBg.p_height() * 0.5f), m_headerBg.p_height() * 0.5f);
		m_headerBg.p_addChild(m_exitButton);
		return this;
	}
	
	public final c_Popup m_Popup_new2(){
		super.m_Node2d_new();
		return this;
	}
	
	public void p_show( boolean t_visible){
		// Any running scale is removed first so the new show or hide does not run against it.
		if(m_scaleAction!=null){
			p_removeAction(m_scaleAction);
		}
		m_isLocked=!t_visible;
		if(t_visible){
			p_visible2(true);
			// E.g. 500x400 starts at 50x40 and the 10x scale brings it back to full size.
			p_setSize((m_standardWidth * 0.1f), (m_standardHeight * 0.1f), true, true);
			m_scaleAction=new c_ScaleAction().m_ScaleAction_new(10.0f, 250, null, 23);
			p_addAction(m_scaleAction);
			if(m_callback!=null){
				m_callback.p_showDialogShade(true);
			}
		}else{
			// Only the closing scale reports back, so the popup is hidden only after it has
			// shrunk.
			m_scaleAction=new c_ScaleAction().m_ScaleAction_new(0.1f, 250, this, 22);
			p_addAction(m_scaleAction);
			if(m_callback!=null){
				m_callback.p_showDialogShade(false);
			}
		}
	}
	
	public final void p_exitPopup(){
		bb_director.g_soundManager.p_playSound(0, -1, 1.0f);
		p_show(false);
		if(m_callback!=null){
			m_callback.p_onButtonPressed(this, -1);
		}
	}
	
	public boolean p_receiveInput(){
		if(m_isLocked){
			return true;
		}
		if(bb_input.g_KeyHit(27)!=0 || bb_input.g_JoyHit(6,0)!=0 || bb_director.g_activity.p_isBackPressed(false)){
			p_exitPopup();
			return true;
		}
		// The cross's hit test gets extra margins of a quarter of its width and height.
		if(bb_input.g_TouchHit(0)!=0 && m_exitButton.p_containsPoint2(bb_input.g_TouchX(0), bb_input.g_TouchY(0), (m_exitButton.p_width() * 0.25f), (m_exitButton.p_height() * 0.25f))){
			p_exitPopup();
			return true;
		}
		return false;
	}
	
	public void p_onActionComplete(c_Action t_action, c_Node2d t_node){
		// Only the current closing scale counts here.
		if(t_action==this.m_scaleAction){
			p_visible2(false);
			p_setSize(m_standardWidth, m_standardHeight, true, true);
		}
	}
	
}
