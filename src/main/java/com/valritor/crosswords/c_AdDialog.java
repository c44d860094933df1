/*
 * A popup showing a message, an install button and a "remind" text label. It reports which of the
 * two was tapped to the dialog callback. Input goes first to the base popup; only taps it does not
 * consume are tested against the buttons.
 */
package com.valritor.crosswords;

class c_AdDialog extends c_Popup{
	c_RoundedButton m_downloadButton;
	c_Label m_pauseButton;
	public c_AdDialog() {
		super();
		m_downloadButton=null;
		m_pauseButton=null;
	}
	public final c_AdDialog m_AdDialog_new(float t_width,float t_height,String t_title,String t_message,c_IDialogCallback t_callback){
		super.m_Popup_new(t_width,t_height,t_title,t_callback);
		float textHeight=c_UIGraphics.m_SAFE_HEIGHT()*0.035f*bb_manager_text.g_FONT_HEIGHT_MULTIPLIER;
		float fontScale=textHeight/bb_.g_thinFont.p_GetFontHeight();
		// The message is centred at 42% of the dialog height and wraps at 90% of its width.
		c_Label contentLabel=new c_Label().m_Label_new(t_message,bb_.g_thinFont,fontScale,2,false,false,t_width*0.9f,0.0f,"");
		contentLabel.p_setPosition(t_width*0.5f,t_height*0.42f);
		contentLabel.p_setColor2(c_UIGraphics.m_COLOR_GREY_64);
		p_addChild(contentLabel);
		m_downloadButton=new c_RoundedButton().m_RoundedButton_new(100.0f,25.0f,c_UIText.m_install[bb_director.g_uiLanguageId],bb_.g_thinFont,bb_std_lang.emptyIntArray,c_ImageManager.m_COLOR_D_RED,bb_std_lang.emptyIntArray,0.2f);
		// The 100×25 button is scaled by the smaller of two factors: one making it 5.5% of the
		// safe height tall, the other from 80% of the dialog width over its height. Example: a
		// safe height of 1000 gives 55/25 = 2.2.
		m_downloadButton.p_resizeBy2(bb_math.g_Min2(c_UIGraphics.m_SAFE_HEIGHT()*0.055f/m_downloadButton.p_height(),t_width*0.8f/m_downloadButton.p_height()),true,true);
		m_downloadButton.p_setPosition(t_width*0.5f,t_height*0.73f);
		p_addChild(m_downloadButton);
		// The "remind" option is a plain label used as a tap target, sized with the same font
		// scale as the message.
		m_pauseButton=new c_Label().m_Label_new(c_UIText.m_remind[bb_director.g_uiLanguageId],bb_.g_thinFont,fontScale,2,false,false,t_width*0.9f,0.0f,"");
		m_pauseButton.p_setPosition(t_width*0.5f,t_height*0.90f);
		m_pauseButton.p_setColor2(c_UIGraphics.m_COLOR_GREY_128);
		p_addChild(m_pauseButton);
		return this;
	}
	public final c_AdDialog m_AdDialog_new2(){
		super.m_Popup_new2();
		return this;
	}
	@Override
	public final boolean p_receiveInput(){
		if(super.p_receiveInput()){
			return true;
		}
		if(bb_input.g_TouchHit(0)!=0){
			if(m_downloadButton.p_containsPoint(bb_input.g_TouchX(0),bb_input.g_TouchY(0))){
				bb_director.g_soundManager.p_playSound(0,-1,1.0f);
				p_show(false);
				m_callback.p_onButtonPressed(this,0);
				return true;
			}else{
				if(m_pauseButton.p_containsPoint(bb_input.g_TouchX(0),bb_input.g_TouchY(0))){
					bb_director.g_soundManager.p_playSound(0,-1,1.0f);
					p_show(false);
					m_callback.p_onButtonPressed(this,1);
					return true;
				}
			}
		}
		return false;
	}
}
