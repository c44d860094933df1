/*
 * Builds a popup that invites the user to rate, with "rate" and "close" buttons stacked under a
 * help text. The text and header depend on g_ratingInvitationMode: mode 0 also offers coins. A tap
 * on a button hides the dialog and passes that button's index to the callback.
 */
package com.valritor.crosswords;

//Suggests the user to leave a review




class c_RateUsDialog extends c_Popup{
	c_Label m_helpLabel;
	/**
	 * Index 0 is the rate button and index 1 is close, and this index is what the callback
	 * receives.
	 */
	c_RoundedButton[] m_buttons=new c_RoundedButton[2];
	public c_RateUsDialog() {
		m_helpLabel=null;
	}
	public final c_RateUsDialog m_RateUsDialog_new(float t_w,float t_h,String t_title,c_IDialogCallback t_callback){
		super.m_Popup_new(t_w,t_h,t_title,t_callback);
		// A scale factor: 3.5% of the safe height, times the text multiplier, divided by the
		// font's native height.
		float t_helpFontHeight=c_UIGraphics.m_SAFE_HEIGHT()*0.035f*bb_manager_text.g_FONT_HEIGHT_MULTIPLIER/bb_.g_thinFont.p_GetFontHeight();
		String t_helpString="";
		String t_couponText=c_UIText.m_rateInvitationStart[bb_director.g_uiLanguageId];
		// Mode 0 appends the coin offer, filled with COINS_FOR_RATING. Any other mode uses the
		// free-invitation text and replaces the header with the rate label.
		if(bb_.g_ratingInvitationMode==0){
			t_couponText+=bb_utilities.g_formatString(c_UIText.m_rateInvitationWithCoins[bb_director.g_uiLanguageId],new String[]{String.valueOf(c_BonusManager.m_COINS_FOR_RATING)});
			t_helpString=t_couponText;
		}else{
			t_helpString=t_couponText+c_UIText.m_rateInvitationFree[bb_director.g_uiLanguageId];
			m_headerLabel.p_setText2(c_UIText.m_rate[bb_director.g_uiLanguageId],"");
		}
		m_helpLabel=(new c_Label()).m_Label_new(t_helpString,bb_.g_thinFont,t_helpFontHeight,2,false,false,t_w*0.9f,0.0f,"");
		m_helpLabel.p_setPosition(t_w*0.5f,t_h*0.4f);
		m_helpLabel.p_setColor2(c_UIGraphics.m_COLOR_GREY_64);
		p_addChild(m_helpLabel);
		float[] t_buttonYPositions={0.69f,0.85f};
		String[] t_buttonLabels={c_UIText.m_rate[bb_director.g_uiLanguageId],c_UIText.m_close[bb_director.g_uiLanguageId]};
		int[][] t_buttonColors={c_ImageManager.m_COLOR_D_RED,c_UIGraphics.m_COLOR_GREY_192};
		for(int t_i=0;t_i<bb_std_lang.length(m_buttons);t_i=t_i+1){
			m_buttons[t_i]=(new c_RoundedButton()).m_RoundedButton_new(100.0f,25.0f,t_buttonLabels[t_i],bb_.g_thinFont,bb_std_lang.emptyIntArray,t_buttonColors[t_i],bb_std_lang.emptyIntArray,0.2f);
			// Each button is scaled by the smaller of two factors, one giving 5.5% of the safe
			// height and one giving 80% of the dialog width, so it meets both limits.
			m_buttons[t_i].p_resizeBy2(bb_math.g_Min2(c_UIGraphics.m_SAFE_HEIGHT()*0.055f/m_buttons[t_i].p_height(),0.8f*t_w/m_buttons[t_i].p_width()),true,true);
			m_buttons[t_i].p_setPosition(t_w*0.5f,t_h*t_buttonYPositions[t_i]);
			p_addChild(m_buttons[t_i]);
		}
		return this;
	}
	public final c_RateUsDialog m_RateUsDialog_new2(){
		super.m_Popup_new2();
		return this;
	}
	public final boolean p_receiveInput(){
		// The base popup gets the input first, and a true result from it stops button handling.
		if(super.p_receiveInput()){
			return true;
		}
		if(bb_input.g_TouchHit(0)!=0){
			for(int t_i=0;t_i<bb_std_lang.length(m_buttons);t_i=t_i+1){
				if(m_buttons[t_i].p_containsPoint(bb_input.g_TouchX(0),bb_input.g_TouchY(0))){
					bb_director.g_soundManager.p_playSound(0,-1,1.0f);
					p_show(false);
					m_callback.p_onButtonPressed(this,t_i);
					return true;
				}
			}
		}
		return false;
	}
}
