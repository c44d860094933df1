/*
 * Shows a popup with a header, a message label and a single OK button. The constructor sizes the
 * message from the safe screen height and the UI language, places the button near the bottom and
 * centres the message between the header and the button. p_receiveInput lets the base popup handle
 * input first. It then closes the popup on a touch of OK and reports button index 0 to the
 * callback.
 */
package com.valritor.crosswords;

class c_TextPopup extends c_Popup{
	c_Label m_textLabel=null;
	c_RoundedButton m_okButton=null;
	public final void p_setMsg(String t_header,String t_msg){
		m_textLabel.p_setText2(t_msg,"");
		m_headerLabel.p_setText2(t_header,"");
	}
	public final c_TextPopup m_TextPopup_new(float t_w,float t_h,String t_header,String t_msg,c_IDialogCallback t_cb,float t_heightPropRatio){
		super.m_Popup_new(t_w,t_h,t_header,t_cb);
		// Finds the scale at which one line of the thin font equals t_heightPropRatio of the safe
		// height. For example, a safe height of 1000, a ratio of 0.03 and a font height of 30 give
		// 1.0.
		float t_height=(c_UIGraphics.m_SAFE_HEIGHT()*t_heightPropRatio)/bb_.g_thinFont.p_GetFontHeight();
		float t_heightScale=t_height;
		// Language id 2 shrinks the text by 10%. Ids 7 and above apply the shared font height
		// multiplier instead.
		if(bb_director.g_uiLanguageId==2){
			t_heightScale*=0.9f;
		}else if(bb_director.g_uiLanguageId>=7){
			t_heightScale*=bb_manager_text.g_FONT_HEIGHT_MULTIPLIER;
		}
		m_textLabel=new c_Label().m_Label_new(t_msg,bb_.g_thinFont,t_heightScale,2,false,false,t_w*0.9f,0.0f,"");
		m_textLabel.p_setColor2(c_UIGraphics.m_COLOR_GREY_64);
		p_addChild(m_textLabel);
		m_okButton=new c_RoundedButton().m_RoundedButton_new(100.0f,25.0f,c_UIText.m_ok[bb_director.g_uiLanguageId].toUpperCase(),bb_.g_thinFont,bb_std_lang.emptyIntArray,c_ImageManager.m_COLOR_D_RED,bb_std_lang.emptyIntArray,0.2f);
		// The button is scaled to 5.5% of the safe height, but capped so that its width stays
		// within 80% of the popup width.
		float t_s=c_UIGraphics.m_SAFE_HEIGHT()*0.055f/m_okButton.p_height();
		t_s=bb_math.g_Min2(t_s,(t_w*0.8f)/m_okButton.p_width());
		this.m_okButton.p_resizeBy2(t_s,true,true);
		// Places the button 1.25 of its own heights above the popup's bottom edge, after the
		// scaling, so the measured height is final.
		m_okButton.p_setPosition(t_w*0.5f,t_h-m_okButton.p_height()*1.25f);
		p_addChild(m_okButton);
        // Half the gap between the header's bottom and the button's top, so the message sits
        // midway between them.
        float t_yOffset=(m_okButton.p_top()-m_headerBg.p_bottom())*0.5f;
		m_textLabel.p_setPosition(t_w*0.5f,m_headerBg.p_bottom()+t_yOffset);
		return this;
	}
	public final c_TextPopup m_TextPopup_new2(){
		super.m_Popup_new2();
		return this;
	}
	public final boolean p_receiveInput(){
		// Base popup input takes priority. If the base popup consumed the touch, the OK button is
		// not checked.
		if(super.p_receiveInput()){
			return true;
		}
		if(bb_input.g_TouchHit(0)!=0 && m_okButton.p_containsPoint((float)bb_input.g_TouchX(0),(float)bb_input.g_TouchY(0))){
			bb_director.g_soundManager.p_playSound(0, -1, 1.0f);
			p_show(false);
			if(m_callback!= null){
				m_callback.p_onButtonPressed(this, 0);
			}
			return true;
		}
		return false;
	}
}
