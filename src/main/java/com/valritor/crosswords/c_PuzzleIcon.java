/*
 * Draws one round, 100x100 puzzle button whose colour and icon depend on the puzzle's saved
 * status, and can pulse that colour. The constructor picks the look: a grey preview, purple for
 * status 0, green with a play icon for status 1, or grey for status 2. p_animate starts a
 * one-second TintAction on the background circle. Each time that action finishes,
 * p_onActionComplete reverses the direction and re-adds the action, so the tint keeps going back
 * and forth.
 */
package com.valritor.crosswords;

class c_PuzzleIcon extends c_Node2d implements c_IActionCallback{
	c_PuzzleConfig m_puzzleConfig;
	int m_status;
	c_Sprite m_bg;
	c_Node2d m_content;
	public final c_PuzzleIcon m_PuzzleIcon_new(c_PuzzleConfig t_puzzleConfig,boolean t_justForPreview) {
		super.m_Node2d_new();
		p_setSize(100.0f,100.0f,true,true);
		m_puzzleConfig=t_puzzleConfig;
		if(t_justForPreview){
			m_status=0;
		}else{
			c_JSONObject t_savedData=c_ProgressManager.m_getPuzzleProgress(t_puzzleConfig.m_id);
			m_status=c_ProgressManager.m_getPuzzleStatus(t_savedData);
		}
		m_bg=(new c_Sprite()).m_Sprite_new(bb_director.g_imagePool.p_getCached("nuts_circle_white_256.png","",1,c_Image.m_DefaultFlags));
		// Scales the circle to 90% of the icon height and centres it. m_content has the circle's
		// size and is its child, so children placed in m_content follow the circle's scale.
		m_bg.p_resizeBy2(p_height()*0.9f/m_bg.p_height(),true,true);
		m_bg.p_setPosition(p_width()*0.5f,p_height()*0.5f);
		p_addChild(m_bg);
		m_content=(new c_Node2d()).m_Node2d_new();
		m_content.p_setSize(m_bg.p_width(),m_bg.p_height(),true,true);
		m_content.p_setPosition(m_bg.p_width()*0.5f,m_bg.p_height()*0.5f);
		m_bg.p_addChild(m_content);
		if(t_justForPreview){
			if(c_ImageManager.m_isNightMode){
				m_bg.p_setColor2(c_UIGraphics.m_COLOR_GREY_64);
			}else{
				m_bg.p_setColor2(c_UIGraphics.m_COLOR_GREY_248);
			}
		}else{
			if(m_status==0){
				m_color=c_ImageManager.m_COLOR_D_PURPLE;
				m_bg.p_setColor2(m_color);
				// Lighter colour for the pulse: each channel is raised by 50 and capped at 255, so
				// 200 becomes 250 and 230 becomes 255.
				m_altColor=new int[]{bb_math.g_Clamp(m_color[0]+50,0,255),bb_math.g_Clamp(m_color[1]+50,0,255),bb_math.g_Clamp(m_color[2]+50,0,255)};
			}else if(m_status==1){
				m_color=c_ImageManager.m_COLOR_D_GREEN;
				m_bg.p_setColor2(m_color);
				m_altColor=new int[]{bb_math.g_Clamp(m_color[0]+50,0,255),bb_math.g_Clamp(m_color[1]+50,0,255),bb_math.g_Clamp(m_color[2]+50,0,255)};
				c_Sprite t_playIcon=(new c_Sprite()).m_Sprite_new(bb_director.g_imagePool.p_getCached("images/play_icon.png","",1,c_Image.m_DefaultFlags));
				t_playIcon.p_resizeBy2(m_content.p_height()*0.5f/t_playIcon.p_height(),true,true);
				t_playIcon.p_setPosition(m_content.p_width()*0.55f,m_content.p_height()*0.5f);
				m_content.p_addChild(t_playIcon);
			}else if(m_status==2){
				if(c_ImageManager.m_isNightMode){
					m_bg.p_setColor2(c_UIGraphics.m_COLOR_GREY_96);
				}else{
					m_bg.p_setColor2(c_UIGraphics.m_COLOR_GREY_224);
				}
			}
		}
		return this;
	}
	c_PuzzleIcon() {
		m_puzzleConfig=null;
		m_status=0;
		m_bg=null;
		m_content=null;
		m_color=bb_std_lang.emptyIntArray;
		m_altColor=bb_std_lang.emptyIntArray;
		m_tintAction=null;
		m_tintToAlt=false;
	}
	public final c_PuzzleIcon m_PuzzleIcon_new2() {
		super.m_Node2d_new();
		return this;
	}
	int[] m_color;
	int[] m_altColor;
	c_TintAction m_tintAction;
	/**
	 * Reuses one TintAction and re-initialises it from base to light. The hasAction check stops
	 * the same action from being attached twice when p_animate is called while it is running.
	 */
	public final void p_animate() {
		if(m_tintAction!=null){
			m_tintAction.p_init7(m_color,m_altColor,1.0f,this);
		}else{
			m_tintAction=(new c_TintAction()).m_TintAction_new(m_color,m_altColor,1.0f,this);
		}
		m_tintToAlt=true;
		if(!m_bg.p_hasAction(m_tintAction)){
			m_bg.p_addAction(m_tintAction);
		}
	}
	boolean m_tintToAlt;
	// tint back and forth between the base and the lighter color
	public final void p_onActionComplete(c_Action t_action,c_Node2d t_node) {
		m_tintToAlt=!m_tintToAlt;
		if(m_tintToAlt){
			m_tintAction.p_init7(m_color,m_altColor,1.0f,this);
		}else{
			m_tintAction.p_init7(m_altColor,m_color,1.0f,this);
		}
		m_bg.p_addAction(m_tintAction);
	}
}
