/*
 * Builds the title screen, showing a cover-scaled day or night background, play, reset, sound,
 * colour-mode and language controls, and an optional ad area, and routes taps and back presses to
 * them. A shade on layer 10, the reset dialog and message popup on layer 11 and the bonus popup on
 * layer 12 sit above the buttons. While any of these dialogs or popups is visible, input goes only
 * to it. The scene also serves as the callback for the reset dialog, the ad-retry timer and
 * purchase results. All of these share m_isResetVisible and the popup fields, and p_showButtons
 * and p_updateColors re-apply that state.
 */
package com.valritor.crosswords;

class c_TitleScene extends c_Scene implements c_IDialogCallback, c_IPurchaseListener, c_IActionCallback{
	

	c_Sprite m_bg=null;
	c_Shade m_dlgShade=null;
	c_TileButton m_playButton=null;
	c_RoundedButton m_resetButton=null;
	c_ResetDialog m_resetDialog=null;
	c_SoundButton m_soundButton=null;
	c_Node2d m_languageButton=null;
	c_Sprite m_globe=null;
	c_Label m_langLabel=null;
	c_ColorModeButton m_colorModeButton=null;
	c_AdArea m_adArea=null;
	
	boolean m_isResetVisible=false;
	
	c_TextPopup m_bonusPopup=null;
	c_TextPopup m_msgPopup=null;
	
	public final c_TitleScene m_TitleScene_new(){
		super.m_Scene_new();
		String bgfile;
		if (c_ImageManager.m_isNightMode){
			bgfile="images/bg_title_night.jpg";
		}
		else{
			bgfile="images/bg_title_day.jpg";
		}
		m_bg=(new c_Sprite()).m_Sprite_new(bb_graphics.g_LoadImage(bgfile,1,c_Image.m_DefaultFlags));
		// Using the larger of the two ratios makes the image cover the whole scene and crop the
		// overflow. For example, a 1000x1000 image on a 720x1280 scene scales by max(0.72, 1.28) =
		// 1.28, giving 1280x1280 with the sides cut off.
		m_bg.p_resizeBy2(bb_math.g_Max2(p_width()/m_bg.p_width(),p_height()/m_bg.p_height()),true,true);
		m_bg.p_setPosition(p_width()*.5f,p_height()*.5f);
		p_addChild(m_bg);
		
		m_dlgShade=(new c_Shade()).m_Shade_new(true);
		m_dlgShade.p_setSize(p_width(),p_height(),true,true);
		m_dlgShade.p_setPosition(p_width()*.5f,p_height()*.5f);
		// Layer 10 puts the shade above the ordinary children and below the reset dialog on layer
		// 11, so the shade dims everything except the dialog.
		p_addChild2(m_dlgShade,10);
		m_dlgShade.p_visible2(false);
		
		//Main menu create
		m_playButton=new c_TileButton().m_TileButton_new(c_UIText.m_play[bb_director.g_uiLanguageId].toLowerCase(),false);
		// Longer localized words get a smaller share of the safe height, with a floor of 0.1. A
		// 2-letter word gives .15 - .02 = .13, while a 4-letter word gives .15 - .06 = .09, which
		// is raised to .1.
		float ar=.15f-(float)((c_UIText.m_play[bb_director.g_uiLanguageId].length()-1)*.02f);
		ar=bb_math.g_Max2(ar,.1f);
		float m=bb_math.g_Min2(p_safeHeight()*ar/m_playButton.p_height(),p_width()*.8f/m_playButton.p_width());//make sure it's not too big either
		m_playButton.p_resizeBy2(m,true,true);
		p_addChild(m_playButton);
		
		m_resetButton=new c_RoundedButton().m_RoundedButton_new(100,25,c_UIText.m_reset[bb_director.g_uiLanguageId],bb_.g_thinFont,bb_std_lang.emptyIntArray,c_ImageManager.m_COLOR_D_RED,bb_std_lang.emptyIntArray,.2f);
		m=bb_math.g_Min2(p_safeHeight()*.055f/m_resetButton.p_height(),p_width()*.8f/m_resetButton.p_width());//make sure it's not too big either
		m_resetButton.p_resizeBy2(m,true,true);
		// This sits at 45% of the safe height, which is the same spot the reset dialog is centred
		// on.
		m_resetButton.p_setPosition(p_width()*.5f,p_safeTopY()+p_safeHeight()*.45f);
		p_addChild(m_resetButton);
		
		m_resetDialog=(new c_ResetDialog()).m_ResetDialog_new(p_safeHeight()*.35f,p_safeHeight()*.35f,c_UIText.m_reset[bb_director.g_uiLanguageId]+"?",this);
		m_resetDialog.p_setPosition(p_centerX(), p_safeTopY()+p_safeHeight()*.45f);
		m_resetDialog.p_visible2(false);
		p_addChild2(m_resetDialog,11);
		
		m_soundButton=(new c_SoundButton()).m_SoundButton_new();
		m_soundButton.p_setAnchorPoint(0,.5f);
	    m_soundButton.p_resizeBy2(p_safeHeight()*.065f/m_soundButton.p_height(),true,true);
	    p_addChild(m_soundButton);
	    
	    //language button
	    m_languageButton=(new c_Node2d()).m_Node2d_new();
		m_globe=(new c_Sprite()).m_Sprite_new(bb_graphics.g_LoadImage("images/globe.png",1,c_Image.m_DefaultFlags));
		// The globe is scaled to the sound button's height, so the sound button must already be
		// sized.
		m_globe.p_resizeBy2(m_soundButton.p_height()/m_globe.p_height(),true,true);
		m_globe.p_setAnchorPoint(1,0);
		m_langLabel=(new c_Label()).m_Label_new(c_UIText.m_languageLabel[bb_director.g_uiLanguageId].toLowerCase(),bb_uigraphics.g_smallFont,1,1,false,false,0,0,"");
		m_langLabel.p_setColor2(c_ImageManager.m_COLOR_D_YELLOW);
		m_langLabel.p_resizeBy2(m_globe.p_height()*.6f/m_langLabel.p_height(),true,true);
		m_langLabel.p_setAnchorPoint(0,.5f); 
		// The language button's width is the label width plus 1.1 globe widths. The globe is
		// anchored top-right at the node's right edge and the label is anchored left at x = 0,
		// which leaves a gap of a tenth of the globe's width between them.
		m_languageButton.p_setSize(m_langLabel.p_width()+m_globe.p_width()*1.1f,m_globe.p_height(),true,true);
		m_globe.p_setPosition(m_languageButton.p_width(),0);
		m_globe.p_setColor2(c_ImageManager.m_COLOR_D_BLUE);
		m_globe.p_setAlpha(.8f,true);
		m_languageButton.p_addChild(m_globe);
		m_langLabel.p_setPosition(0,m_languageButton.p_height()*.5f);
		m_languageButton.p_addChild(m_langLabel);
 		m_languageButton.p_setAnchorPoint(1,1);
		// Anchored at its bottom-right corner, 2% of the width in from the right edge and the same
		// distance above the safe bottom.
		m_languageButton.p_setPosition(p_width()*.98f,p_safeBottomY()-p_width()*.02f);
		p_addChild(m_languageButton);

	    // This has to run after the language button is placed, because it takes that button's
	    // vertical centre.
	    m_soundButton.p_setPosition(p_width()*.02f, m_languageButton.p_centerY());
		
		m_colorModeButton=(new c_ColorModeButton()).m_ColorModeButton_new();
		m_colorModeButton.p_setAnchorPoint(0,.5f);
	    m_colorModeButton.p_resizeBy2(p_safeHeight()*.06f/m_colorModeButton.p_height(),true,true);

		// Depends on the sound button's final position, so it must follow the line that places the
		// sound button.
		m_colorModeButton.p_setPosition(m_soundButton.p_right()+p_width()*.02f, m_languageButton.p_centerY());
    	p_addChild(m_colorModeButton);

	    //advert		
		if (c_ProgressManager.m_getLevelStatus2(1)==1){
			m_adArea=new c_AdArea().m_AdArea_new(p_safeHeight()*.45f,p_safeHeight()*.20f);

			m_adArea.p_setPosition(p_width()*.5f,p_safeTopY()+p_safeHeight()*.65f);
	    	p_addChild(m_adArea);
			if (!m_adArea.p_init()){//not ready yet, retry on a timer
	    		// p_onActionComplete calls p_init again on each timer completion and removes this
	    		// action once p_init succeeds.
	    		p_addAction(new c_TimerAction().m_TimerAction_new(500,1,this,true));
	    	}	
	    }
	    
		// Must be set before p_showButtons, which reads it both for the reset button's visibility
		// and for where the play button goes.
		m_isResetVisible=c_ProgressManager.m_allLevelsUnlocked();

		// Ensures every main-menu button is visible except reset, which shows only if
		// m_isResetVisible is true. With reset visible, the play button moves up to 30% of the
		// safe height; without it, play sits at 35%.
		p_showButtons(true);
		p_updateColors();
		return this;
	}
	
	public final void p_showButtons(boolean _b){
		m_languageButton.p_visible2(_b);
		m_soundButton.p_visible2(_b);	
		m_playButton.p_visible2(_b);
		if (m_colorModeButton!=null){
			m_colorModeButton.p_visible2(_b);
		}
		if (_b){
			m_resetButton.p_visible2(m_isResetVisible);
		}else{
			m_resetButton.p_visible2(false);
		}
		// The play button is repositioned even when the buttons are being hidden, so calling this
		// after a reset moves play back down to 35%.
		if (m_isResetVisible){
			m_playButton.p_setPosition(p_width()*.5f,p_safeTopY()+p_safeHeight()*.3f);
		}else{
			m_playButton.p_setPosition(p_width()*.5f,p_safeTopY()+p_safeHeight()*.35f);
		}
	}
	
	/**
	 * Re-applies the day or night palette to the globe and label, reloads and re-covers the
	 * background in the same way as the constructor, and forwards the change to the child buttons
	 * and to the ad area when one exists.
	 */
	public final void p_updateColors(){
		String bgfile;
		if (c_ImageManager.m_isNightMode){
			m_globe.p_setColor2(c_ImageManager.m_COLOR_D_BLUE);
			m_langLabel.p_setColor2(c_ImageManager.m_COLOR_D_YELLOW);
			bgfile="images/bg_title_night.jpg";
		}
		else{
			m_globe.p_setColor2(c_ImageManager.m_COLOR_D_RED);
			m_langLabel.p_setColor2(c_UIGraphics.m_COLOR_GREY_64);
			bgfile="images/bg_title_day.jpg";
		}
		m_bg.p_setImage(bb_graphics.g_LoadImage(bgfile,1,c_Image.m_DefaultFlags),true,true);
		m_bg.p_resizeBy2(bb_math.g_Max2(p_width()/m_bg.p_width(),p_height()/m_bg.p_height()),true,true);
		m_bg.p_setPosition(p_width()*.5f,p_height()*.5f);
		m_playButton.p_updateColors();
		m_soundButton.p_updateColors();
		if (m_colorModeButton!=null){
			m_colorModeButton.p_updateColors();
		}
		if (m_adArea!=null){
			m_adArea.p_updateColors();
		}
	}
	

	/**
	 * Reuses an existing popup by replacing its text, or creates one centred in the safe area.
	 * _drawLayer is used only when the popup is created, so callers must keep the returned popup
	 * in a field to reuse it.
	 */
	public final c_TextPopup p_showPopup(c_TextPopup _popup,String _title,String _msg,int _drawLayer){
		if (_popup!=null){
			_popup.p_setMsg(_title,_msg);
		}else{//create new popup
			_popup=(new c_TextPopup()).m_TextPopup_new(p_safeHeight()*.4f,p_safeHeight()*.3f,_title,_msg,this,.035f);	
			_popup.p_setPosition(p_width()*.5f,p_safeTopY()+p_safeHeight()*.5f);
			_popup.p_visible2(false);//before p_show because we set visible
			p_addChild2(_popup,_drawLayer);
		}
		_popup.p_show(true);
		return _popup;
	}
	
	public final boolean p_onResume(){
		// The bonus popup appears only when m_processBonusAlarm(1) returns true and no bonus popup
		// is already on screen. A popup is reused if one exists, and it is drawn on layer 12,
		// above the reset dialog.
		boolean t=c_BonusManager.m_processBonusAlarm(1);//show bonus alarm on title
		if (t){
			if (m_bonusPopup==null || !m_bonusPopup.p_visible()){//we do not have this popup shown yet
				String msg=c_UIText.m_notificationTitle[bb_director.g_uiLanguageId] + ":\n" + String.valueOf(c_BonusManager.m_PERIODIC_BONUS_COINS) + " " + c_UIText.m_coins[bb_director.g_uiLanguageId]+"\n"+c_UIText.m_thankYou[bb_director.g_uiLanguageId];
				m_bonusPopup=p_showPopup(m_bonusPopup,c_UIText.m_bonus[bb_director.g_uiLanguageId],msg,12);
			}
		}
		return super.p_onResume();
	}
	
	public final boolean p_receiveInput(){
		if (super.p_receiveInput()){
			return true;
		}

		// For a back or escape input, the first visible dialog or popup handles it, checked in the
		// order reset dialog, bonus popup, message popup. If none is visible and
		// p_isBackPressed(false) is true, the app exits. This branch always consumes the input.
		if (bb_input.g_KeyHit(27) != 0 || bb_input.g_JoyHit(6, 0) != 0 || bb_director.g_activity.p_isBackPressed(true)) {
			if (m_resetDialog!=null && m_resetDialog.p_visible()){
				return m_resetDialog.p_receiveInput();
			}
			if (m_bonusPopup!=null && m_bonusPopup.p_visible()){
				return m_bonusPopup.p_receiveInput();
			}
			if (m_msgPopup!=null && m_msgPopup.p_visible()){
				return m_msgPopup.p_receiveInput();
			}
			if (bb_director.g_activity.p_isBackPressed(false)){
				bb_director.g_activity.p_exitApp();
			}
			return true;
		}
		

		// For a touch, the same modal order applies, then the play button, reset button, ad area,
		// sound button, colour-mode button and language button are tried in turn.
		if (bb_input.g_TouchHit(0)!=0){

			if (m_resetDialog!=null && m_resetDialog.p_visible()){
				return m_resetDialog.p_receiveInput();
			}
			if (m_bonusPopup!=null && m_bonusPopup.p_visible()){
				return m_bonusPopup.p_receiveInput();
			}
			if (m_msgPopup!=null && m_msgPopup.p_visible()){
				return m_msgPopup.p_receiveInput();
			}
			
			if (m_playButton.p_visible() && m_playButton.p_containsPoint(bb_input.g_TouchX(0),bb_input.g_TouchY(0))){
				bb_director.g_soundManager.p_playSound(0,-1,1);
				// Replaces the title scene with the level scene and returns at once, so no other
				// control sees this touch.
				bb_director.g_replaceScene((new c_LevelScene()).m_LevelScene_new(),true,true);
				return true;
			}
			if (m_resetButton!=null && m_resetButton.p_visible() && m_resetButton.p_containsPoint(bb_input.g_TouchX(0),bb_input.g_TouchY(0))){
				bb_director.g_soundManager.p_playSound(0,-1,1);
				if (m_resetDialog!=null){
					// Showing the dialog does not return here, so the same touch is still offered
					// to the controls below.
					m_resetDialog.p_show(true);
				}
			}
			
			if (m_adArea!=null && m_adArea.p_receiveInput()){
				return true;
			}

			if (m_soundButton.p_receiveInput()){
				return true;
			}
			
			if (m_colorModeButton!=null && m_colorModeButton.p_receiveInput()){
				return true;
			}

			if (m_languageButton.p_containsPoint(bb_input.g_TouchX(0),bb_input.g_TouchY(0))){
				bb_director.g_soundManager.p_playSound(0,-1,1);
				bb_director.g_replaceScene((new c_LanguageScene()).m_LanguageScene_new(),true,true);
				return true;
			}
			return false;
		}
		return false;
	}
	
	/**
	 * Button 0 erases all saved progress and hides the reset button for this scene. Any other
	 * button simply closes the dialog. In both cases p_showButtons puts the play button back in
	 * its normal position.
	 */
	public final void p_onButtonPressed(c_Popup _p,int _button){
		if (_p==m_resetDialog){
			if (_button==0){
				c_ProgressManager.m_eraseData();
				m_isResetVisible=false;
			}
			m_resetDialog.p_show(false);
			p_showButtons(true);
		}
	}
	
	/**
	 * Shows or hides the full-screen shade that sits between the buttons on layer 10 and the
	 * dialogs above it.
	 */
	public final void p_showDialogShade(boolean _b){
		m_dlgShade.p_show(_b);
	}

	public final void p_onActionComplete(c_Action _action,c_Node2d _node){
		if (m_adArea.p_init()){
			p_removeAction(_action);
		}
	}
	
	public final void p_onPurchaseComplete(int _status, c_Product _product, int _validationStatus, String _receipt) {
        // These defaults, the error title and message entry 4, apply to every status other than 0,
        // 2 and 3.
        String title=c_UIText.m_error[bb_director.g_uiLanguageId];
        String msg=c_UIText.m_iapMsg[bb_director.g_uiLanguageId][4];
    	// Status 0 uses the success title, while statuses 2 and 3 use the cancelled title. Each of
    	// these takes the message stored at its own status index. Every branch shows the result in
    	// the single reused message popup on layer 11.
    	if (_status==0){
            title=c_UIText.m_success[bb_director.g_uiLanguageId];
    		msg=c_UIText.m_iapMsg[bb_director.g_uiLanguageId][_status];	
    		m_msgPopup=p_showPopup(m_msgPopup,title,msg,11);
    	}else if (_status==3){
            title=c_UIText.m_cancelled[bb_director.g_uiLanguageId];
    		msg=c_UIText.m_iapMsg[bb_director.g_uiLanguageId][_status];	
    		m_msgPopup=p_showPopup(m_msgPopup,title,msg,11);
    	}else if (_status==2){
            title=c_UIText.m_cancelled[bb_director.g_uiLanguageId];
    		msg=c_UIText.m_iapMsg[bb_director.g_uiLanguageId][_status];	
    		m_msgPopup=p_showPopup(m_msgPopup,title,msg,11);
    	}else{//all other errors
    		m_msgPopup=p_showPopup(m_msgPopup,title,msg,11);
    	}
	}
	
	public final void p_onRestorePurchasesComplete(int _status, c_Product[] _products){
		//not used
	}
	
}
