/*
 * Shows one promoted app in a small banner, fed by the ad manager: the constructor lays out a
 * background, an icon placeholder, a title, a description and an install button, then hides the
 * node. p_init asks the manager for the next ad, fills the texts, starts an asynchronous icon load
 * and plays a grow-in animation. It hides the node when no ad is available. p_OnLoadImageComplete
 * accepts only the image for the URL stored by the latest p_init, so late results from earlier ads
 * are dropped. A tap on the install button records the click, opens the store link and moves on to
 * the next ad.
 */
package com.valritor.crosswords;

class c_AdArea extends c_Node2d implements c_IOnLoadImageComplete,c_IUserInputReceiver{
	c_Sprite m_bg;
	c_RoundedRectangle m_iconPlaceholder;
	float m_textLeft;
	float m_maxTextWidth;
	c_Label m_titleLabel;
	c_Label m_descLabel;
	c_RoundedButton m_installButton;
	c_Sprite m_icon;
	String m_iconURL;
	public c_AdArea() {
		super();
		m_bg=null;
		m_iconPlaceholder=null;
		m_textLeft=0.0f;
		m_maxTextWidth=0.0f;
		m_titleLabel=null;
		m_descLabel=null;
		m_installButton=null;
		m_icon=null;
		m_iconURL="";
	}
	/**
	 * Re-skins the children for the current night or day mode. The background is resized because
	 * its 15% margin is derived from the node's current height. Example: a height of 200 gives an
	 * offset of 30, so the background becomes width+60 by 260.
	 */
	public final void p_updateColors(){
		if(c_ImageManager.m_isNightMode){
			m_bg.p_setImage(bb_director.g_imagePool.p_getCached("nuts_square_black_16.png","",1,c_Image.m_DefaultFlags),true,true);
			m_iconPlaceholder.p_setColor2(c_UIGraphics.m_COLOR_GREY_96);
			m_titleLabel.p_setColor2(c_UIGraphics.m_COLOR_WHITE);
			m_descLabel.p_setColor2(c_UIGraphics.m_COLOR_GREY_224);
		}else{
			m_bg.p_setImage(bb_director.g_imagePool.p_getCached("nuts_square_white_16.png","",1,c_Image.m_DefaultFlags),true,true);
			m_iconPlaceholder.p_setColor2(c_UIGraphics.m_COLOR_GREY_224);
			m_titleLabel.p_setColor2(c_ImageManager.m_COLOR_D_RED);
			m_descLabel.p_setColor2(c_UIGraphics.m_COLOR_GREY_128);
		}
		float offset=p_height()*0.15f;
		m_bg.p_setSize(p_width()+offset*2.0f,p_height()+offset*2.0f,true,true);
	}
	/**
	 * Layout for height h, e.g. h=200. The placeholder is a 100×100 square anchored at its
	 * top-right at x=110, so it spans 10–110. Text starts at 0.605h=121, leaving width−121 for the
	 * labels.
	 */
	public final c_AdArea m_AdArea_new(float t_width,float t_height){
		super.m_Node2d_new();
		p_setSize(t_width,t_height,true,true);
		if(c_ImageManager.m_isNightMode){
			m_bg=new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("nuts_square_black_16.png","",1,c_Image.m_DefaultFlags));
		}else{
			m_bg=new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("nuts_square_white_16.png","",1,c_Image.m_DefaultFlags));
		}
		float offset=0.15f*t_height;
		m_bg.p_setSize(t_width+offset*2.0f,t_height+offset*2.0f,true,true);
		// The background sprite is centred on the node and half transparent, so its 15% margin
		// shows evenly on every side.
		m_bg.p_setAlpha(0.45f,true);
		m_bg.p_setPosition(t_width*0.5f,t_height*0.5f);
		p_addChild(m_bg);
		m_iconPlaceholder=new c_RoundedRectangle().m_RoundedRectangle_new(t_height*0.5f,t_height*0.5f,0.11f*t_height,c_UIGraphics.m_COLOR_GREY_224,false);
		m_iconPlaceholder.p_setAnchorPoint(1.0f,0.0f);
		m_iconPlaceholder.p_setPosition(0.55f*t_height,0.0f);
		p_addChild(m_iconPlaceholder);
		c_Sprite t_icon=new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("images/arrow_left.png","",1,c_Image.m_DefaultFlags));
		t_icon.p_resizeBy2(m_iconPlaceholder.p_height()*0.45f/t_icon.p_height(),true,true);
		t_icon.m_mirrorY=true;
		t_icon.p_setPosition(m_iconPlaceholder.p_width()*0.55f,m_iconPlaceholder.p_height()*0.5f);
		m_iconPlaceholder.p_addChild(t_icon);
		// Text column begins just past the placeholder's right edge at 0.55h, with a 10% gap.
		m_textLeft=0.55f*t_height*1.1f;
		m_maxTextWidth=t_width-m_textLeft;
		m_titleLabel=new c_Label().m_Label_new("",bb_uigraphics.g_boldFont,1.0f,1,false,false,0.0f,0.0f,"");
		// The title is scaled by the smaller of two factors: one that makes it 16% of the area
		// height, one that fits it in the text width. The other factor cannot overflow.
		m_titleLabel.p_resizeBy2(bb_math.g_Min2(t_height*0.16f/m_titleLabel.p_height(),m_maxTextWidth/m_titleLabel.p_width()),true,true);
		m_titleLabel.p_setAnchorPoint(0.0f,0.0f);
		m_titleLabel.p_setPosition(m_textLeft,t_height*0.02f);
		p_addChild(m_titleLabel);
		// Description font scale is chosen so its line height is 80% of the title height. It wraps
		// at m_maxTextWidth.
		m_descLabel=new c_Label().m_Label_new("",bb_uigraphics.g_smallFont,m_titleLabel.p_height()*0.80f/bb_uigraphics.g_smallFont.p_GetFontHeight(),1,false,false,m_maxTextWidth,0.0f,"");
		// Shrinks the description 5% per pass until it fits between the title's bottom and 1.1
		// times the placeholder's bottom.
		while(m_descLabel.p_height()>m_iconPlaceholder.p_bottom()*1.1f-m_titleLabel.p_bottom()){
			m_descLabel.p_setFontScale2(m_descLabel.p_getFontScaleX()*0.95f);
		}
		m_descLabel.p_setAnchorPoint(0.0f,0.0f);
		m_descLabel.p_setPosition(m_textLeft,m_titleLabel.p_bottom());
		p_addChild(m_descLabel);
		// The button is 5.5% of the device height tall and four times as wide. It is anchored
		// bottom-centre on the area's bottom edge.
		float buttonHeight=bb_app.g_DeviceHeight()*0.055f;
		m_installButton=new c_RoundedButton().m_RoundedButton_new(buttonHeight/0.25f,buttonHeight,c_UIText.m_install[bb_director.g_uiLanguageId],bb_.g_thinFont,bb_std_lang.emptyIntArray,c_ImageManager.m_COLOR_D_RED,bb_std_lang.emptyIntArray,0.2f);
		m_installButton.p_setAnchorPoint(0.5f,1.0f);
		m_installButton.p_setPosition(t_width*0.5f,t_height);
		p_addChild(m_installButton);
		p_updateColors();
		// Starts hidden. Only a successful p_init shows the area.
		p_visible2(false);
		return this;
	}
	public final c_AdArea m_AdArea_new2(){
		super.m_Node2d_new();
		return this;
	}
	/**
	 * Returns true and shows the area when the manager picked an ad, otherwise hides it. Sizing
	 * repeats the constructor's rules because the new texts change the label sizes.
	 */
	public final boolean p_init(){
		if(bb_.g_adManager.p_chooseNextAd()){
			m_iconPlaceholder.p_visible2(true);
			m_titleLabel.p_setText2(bb_.g_adManager.p_adTitle(),"");
			m_titleLabel.p_resizeBy2(bb_math.g_Min2(p_height()*0.16f/m_titleLabel.p_height(),m_maxTextWidth/m_titleLabel.p_width()),true,true);
			// Only the first line of the ad text is shown, trimmed.
			String t_text=bb_std_lang.split(bb_.g_adManager.p_adText(),"\n")[0].trim();
			m_descLabel.p_setText2(t_text,"");
			m_descLabel.p_setFontScale2(m_titleLabel.p_height()*0.80f/bb_uigraphics.g_smallFont.p_GetFontHeight());
			while(m_descLabel.p_height()>m_iconPlaceholder.p_bottom()*1.1f-m_titleLabel.p_bottom()){
				m_descLabel.p_setFontScale2(m_descLabel.p_getFontScaleX()*0.95f);
			}
			// The old icon is taken off screen, but m_icon keeps its reference until a new image
			// arrives.
			if(m_icon!=null){
				p_removeChild(m_icon);
			}
			String t_iconUrl=bb_.g_adManager.p_iconUrl();
			// Recorded before the load starts so the completion callback can tell this ad's icon
			// from stale ones. An empty URL leaves the placeholder showing.
			m_iconURL=t_iconUrl;
			if(t_iconUrl.length()>0){
				bb_asyncloaders.g_LoadImageAsync(t_iconUrl,1,c_Image.m_DefaultFlags,this);
			}
			p_visible2(true);
			// Shrinks the node to a tenth, then queues a ScaleAction with factor 10 over 500.
			// Since 0.1 × 10 = 1, the node grows back to full size.
			p_resizeBy2(0.1f,true,true);
			p_addAction(new c_ScaleAction().m_ScaleAction_new(10.0f,500,null,23));
			return true;
		}else{
			p_visible2(false);
			if(m_icon!=null){
				p_removeChild(m_icon);
			}
			return false;
		}
	}
	@Override
	public final boolean p_receiveInput(){
		if(!p_visible()){
			return false;
		}
		if(bb_input.g_TouchHit(0)!=0){
			if(m_installButton.p_containsPoint(bb_input.g_TouchX(0),bb_input.g_TouchY(0))){
				if(bb_.g_adManager.p_appId().length()>0){
					// Marks the ad clicked before leaving the app, which gives it a long countdown
					// in the manager. The following p_init then picks a different ad.
					bb_.g_adManager.p_setAdClicked();
					bb_utilities.g_launchBrowser(bb_globals.g_marketUriBase[1]+bb_.g_adManager.p_appId());
					p_init();
				}
				return true;
			}
		}
		return false;
	}
	@Override
	public final void p_OnLoadImageComplete(c_Image t_image,String t_path,c_IAsyncEventSource t_source){
		if(t_path.compareTo(m_iconURL)!=0){
			return;
		}
		if(t_image==null){
			return;
		}
		if(m_icon!=null){
			p_removeChild(m_icon);
		}
		m_icon=new c_Sprite().m_Sprite_new(t_image);
		m_icon.p_setSize(m_iconPlaceholder.p_width(),m_iconPlaceholder.p_height(),true,true);
		m_icon.p_setPosition(m_iconPlaceholder.p_centerX(),m_iconPlaceholder.p_centerY());
		p_addChild(m_icon);
		m_iconPlaceholder.p_visible2(false);
	}
}
