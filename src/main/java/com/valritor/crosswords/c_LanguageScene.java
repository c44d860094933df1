/*
 * Shows a language picker: a background chosen by night mode, then one rounded button per active
 * language, stacked around the centre of the safe area with the device's language first. Tapping a
 * different language stores and saves the choice. Then either fonts reload and the title scene
 * opens at once, or the buttons hide, a loading label appears, and a timer action leads
 * p_onActionComplete to do the same reload. m_isLocked ignores taps once a change has started.
 */
package com.valritor.crosswords;

class c_LanguageScene extends c_Scene implements c_IActionCallback{
	float m_btnHeight=.0f;
	float m_btnWidth=.0f;
	c_BitmapFont m_languageNamesFont=null;
	int m_bgColorIndex=-1;
	c_ArrayList8 m_buttons=((new c_ArrayList8()).m_ArrayList_new());
	/**
	 * Each call advances and wraps the palette index, so button colours cycle from index 0. The id
	 * is the language index as text and is read back when the button is tapped.
	 */
	public final void p_addLanguageButton(int t_langId){
		m_bgColorIndex=bb_utilities.g_wrapNumber(m_bgColorIndex+1,0,bb_std_lang.length(c_ImageManager.m_PALETTE)-1);
		c_RoundedButton t_v=(new c_RoundedButton()).m_RoundedButton_new(m_btnWidth,m_btnHeight,c_UIText.m_language[t_langId].toUpperCase(),m_languageNamesFont,c_UIGraphics.m_COLOR_WHITE,c_ImageManager.m_PALETTE[m_bgColorIndex],bb_std_lang.emptyIntArray,0.2f);
		t_v.m_id=String.valueOf(t_langId);
		m_buttons.p_Add6(t_v);
		p_addChild(t_v);
	}
	public final c_LanguageScene m_LanguageScene_new(){
		super.m_Scene_new();
		String t_bgPath="images/bg_title_day.jpg";
		if(c_ImageManager.m_isNightMode){
			t_bgPath="images/bg_title_night.jpg";
		}
		c_Sprite t_defaultBG=((new c_Sprite()).m_Sprite_new(bb_graphics.g_LoadImage(t_bgPath,1,c_Image.m_DefaultFlags)));
		// Uses the larger ratio so the image covers the whole scene, cropping the other axis.
		float t_scale=bb_math.g_Max2(p_width()/t_defaultBG.p_width(),p_height()/t_defaultBG.p_height());
		t_defaultBG.p_resizeBy2(t_scale,true,true);
		t_defaultBG.p_setPosition(p_width()*0.5f,p_height()*0.5f);
		p_addChild(t_defaultBG);
		String t_userLang="";
		int t_userLangId=-1;
		t_userLang=nuts.userLanguage();
		if(t_userLang.length()!=0){
			// Only the first two characters, lowercased, are compared with the language codes.
			t_userLang=bb_std_lang.slice(t_userLang,0,2).toLowerCase();
		}
		int t_langCount=0;
		for(int t_i=0;t_i<bb_std_lang.length(c_Config.m_langActive);t_i=t_i+1){
			if(c_Config.m_langActive[t_i]==1){
				t_langCount+=1;
				if(bb_director.g_langCodesLong[t_i].compareTo(t_userLang)==0){
					t_userLangId=t_i;
				}
			}
		}
		// Height is the smaller of an even share of the safe height with 25% gaps and 6.6% of that
		// height. Example: safe height 1000 with 5 languages gives min(160, 66) = 66.
		m_btnHeight=bb_math.g_Min2(p_safeHeight()/t_langCount/1.25f,p_safeHeight()*0.055f*1.2f);
		// Width is capped at 80% of the scene and at four times the height.
		m_btnWidth=bb_math.g_Min2(p_width()*0.8f,m_btnHeight/0.25f);
		m_languageNamesFont=c_BitmapFont.m_Load("fonts/noto/noto_medium_white_44_language_names.txt",false);
		if(t_userLangId>=0){
			p_addLanguageButton(t_userLangId);
		}
		for(int t_i2=0;t_i2<bb_std_lang.length(c_Config.m_langActive);t_i2=t_i2+1){
			if(c_Config.m_langActive[t_i2]!=0 && t_i2!=t_userLangId){
				p_addLanguageButton(t_i2);
			}
		}
		int t_btnCount=m_buttons.p_Size();
		// Each button is offset from the centre by (i - (n-1)/2) times 1.25 button heights; three
		// buttons sit at -1.25h, 0 and +1.25h.
		float t_opCenter=((float)(t_btnCount-1))*0.5f;
		for(int t_i3=0;t_i3<t_btnCount;t_i3=t_i3+1){
			c_RoundedButton t_v=m_buttons.p_Get2(t_i3);
			t_v.p_setPosition(p_width()*0.5f,p_safeTopY()+p_safeHeight()*0.5f+(((float)(t_i3))-t_opCenter)*t_v.p_height()*1.25f);
		}
		return this;
	}
	boolean m_isLocked=false;
	public final void p_changeFontsAndExit(boolean t_recreateContext){
		if(t_recreateContext){
			for(int t_i=0;t_i<m_buttons.p_Size();t_i=t_i+1){
				c_RoundedButton t_btn=m_buttons.p_Get2(t_i);
				t_btn.p_visible2(false);
			}
			String t_text=c_UIText.m_loading[bb_director.g_uiLanguageId];
			// Scales the loading text so its line height is 5% of the scene height.
			float t_scl=(p_height()*0.05f)/m_languageNamesFont.p_GetFontHeight();
			c_Label t_loadingLabel=(new c_Label()).m_Label_new(t_text,m_languageNamesFont,t_scl,2,false,false,p_width()*0.8f,0.0f,bb_director.g_uiLanguageCode(false));
			t_loadingLabel.p_setPosition(p_width()*0.5f,p_height()*0.45f);
			p_addChild(t_loadingLabel);
			if(!c_ImageManager.m_isNightMode){
				t_loadingLabel.p_setColor2(c_UIGraphics.m_COLOR_GREY_96);
			}
			int t_dur=250;
			p_addAction((new c_TimerAction()).m_TimerAction_new(t_dur,0,(c_IActionCallback)(this),false));
		}else{
			c_GameActivity t_activity=bb_std_lang.as(c_GameActivity.class,bb_director.g_activity);
			t_activity.p_loadFonts();
			bb_director.g_replaceScene(((new c_TitleScene()).m_TitleScene_new()),true,true);
		}
	}
	public final boolean p_receiveInput(){
		// Back is handled before the lock, so it still exits during loading.
		if(bb_director.g_activity.p_isBackPressed(false)){
			bb_director.g_activity.p_exitApp();
			return true;
		}
		if(m_isLocked){
			return false;
		}
		if(bb_input.g_TouchHit(0)!=0){
			for(int t_i=0;t_i<m_buttons.p_Size();t_i=t_i+1){
				c_RoundedButton t_btn=m_buttons.p_Get2(t_i);
				if(t_btn.p_containsPoint(bb_input.g_TouchX(0),bb_input.g_TouchY(0))){
					bb_director.g_soundManager.p_playSound(0,-1,1.0f);
					// Tapping the current language skips saving and returns straight to the title.
					if(t_btn.m_id.compareTo(String.valueOf(bb_director.g_uiLanguageId))!=0){
						m_isLocked=true;
						c_ProgressManager.m_setLanguage(Integer.parseInt(t_btn.m_id.trim()));
						c_ProgressManager.m_saveData(false);
						// g_uiLanguageId is read after m_setLanguage has been called.
						boolean t_recreateContext=bb_director.g_uiLanguageId>=7;
						p_changeFontsAndExit(t_recreateContext);
					}else{
						bb_director.g_replaceScene(((new c_TitleScene()).m_TitleScene_new()),true,true);
					}
					return true;
				}
			}
		}
		return false;
	}
	public final void p_onActionComplete(c_Action t_action,c_Node2d t_node){
		p_changeFontsAndExit(false);
	}
}
