/*
 * Builds the level-select screen in the constructor: a background, a header bar, a carousel of
 * level tiles and a hidden coin purchase dialog. While the message popup or the purchase dialog is
 * visible, input goes only to that popup; otherwise it goes to the back checks, then the carousel,
 * then the header. Tapping an unlocked tile opens a puzzle and stores its index in the static
 * last-played field. Purchase results come back through callbacks that reuse one message popup.
 */
package com.valritor.crosswords;

class c_LevelScene extends c_Scene implements c_ICarouselCallback, c_ICoinCounterCallback, c_IDialogCallback, c_IPurchaseListener {

	c_HeaderArea m_headerArea = null;
	c_Carousel m_levelList = null;
	int m_bgColorIndex = 0;
	boolean m_isLeftTile = true;
	static int m_lastPlayedLevel = 0;

	c_PurchaseDialog m_coinPurchaseDialog = null;
	c_TextPopup m_msgPopup = null;
	c_Shade m_dlgShade = null;
	
	/**
	 * Starts at the current tile count, so a later call only appends tiles for levels not yet
	 * shown. The color index and side live in fields, so the alternating left/right pattern and
	 * the palette cycle carry on across calls.
	 */
	public final void p_addTilesToCarousel(){
		for(int i = m_levelList.m_tiles.p_Size();i < bb_.g_puzzleManager.p_getLevelCount();i = i + 1){
			m_bgColorIndex = bb_utilities.g_wrapNumber(m_bgColorIndex,0,bb_std_lang.length(c_ImageManager.m_PALETTE) - 1);
			c_LevelTile tile = ((new c_LevelTile()).m_LevelTile_new(i,m_levelList.p_width(),m_levelList.p_width()*0.3f,c_ImageManager.m_PALETTE[m_bgColorIndex],m_isLeftTile));
			m_levelList.p_addTile(tile);
			m_isLeftTile = !m_isLeftTile;
			m_bgColorIndex = bb_utilities.g_wrapNumber(m_bgColorIndex + 1,0,bb_std_lang.length(c_ImageManager.m_PALETTE) - 1);
		}
	}
	/**
	 * Converts the tile's bottom-left corner to scene coordinates and lowers the scroll position
	 * by however far it lies below the safe bottom. For example, a bottom edge at y 900 with a
	 * safe bottom of 800 lowers the position by 100; a tile above the safe bottom causes no
	 * scroll.
	 */
	public final void p_scrollToTile(c_LevelTile tile){
		c_Point point = tile.p_toScene(0.0f,tile.p_height());
		if(point.m_y>p_safeBottomY()){
			m_levelList.p_setScrollPosition(m_levelList.p_getScrollPosition()-(point.m_y-p_safeBottomY()));
		}
	}
	/**
	 * Scrolls to the first locked tile. If no tile is locked, it scrolls to the last tile only
	 * when that tile is incomplete, so a fully finished list keeps its start. An empty carousel
	 * changes nothing.
	 */
	public final void p_setInitialScrollPosition(){
		for(int i=0;i<m_levelList.m_tiles.p_Size();i=i+1){
			c_LevelTile item=bb_std_lang.as(c_LevelTile.class,m_levelList.p_getTile(i));
			if(item.m_isLocked){
				p_scrollToTile(item);
				break;
			}
			if(i==m_levelList.m_tiles.p_Size()-1){
				if(!item.m_isComplete){
					p_scrollToTile(item);
				}
			}
		}
	}
	/**
	 * The header must exist before the carousel, whose height and y come from the header height.
	 * Tiles must be added before the initial scroll, which inspects them.
	 */
	public final c_LevelScene m_LevelScene_new(){
		super.m_Scene_new();
		//background
		c_Sprite bg = (new c_Sprite()).m_Sprite_new(bb_director.g_imagePool.p_getCached("nuts_square_white_16.png","",1,c_Image.m_DefaultFlags));
		
		if(c_ImageManager.m_isNightMode){
			bg.p_setColor2(c_UIGraphics.m_COLOR_GREY_56);
		}
		bg.p_setSize(p_width(),p_height(),true,true);
		bg.p_setAnchorPoint(0.0f,0.0f);
		p_addChild(bg);
		//header
		m_headerArea = (new c_HeaderArea()).m_HeaderArea_new(p_width(),p_safeHeight()*0.065f,this);
		m_headerArea.p_setAnchorPoint(0.0f,0.0f);
		m_headerArea.p_setPosition(0.0f,p_safeTopY());
		p_addChild2(m_headerArea,1);
		//level list
		float carouselWidth = p_width()*0.9f;
		// Wider screens get a narrower carousel: at 1000 by 1300 the ratio is about 0.77, so the
		// width is 800 rather than 900.
		if (p_width() / p_height() >= 0.7f){
			carouselWidth = p_width()*0.8f;
		}
		// The top offset of 1.12 header heights leaves a gap under the header, and the height
		// subtracts the same amount, so the carousel ends at the safe top plus the safe height.
		m_levelList = (new c_Carousel()).m_Carousel_new(0,this,carouselWidth,p_safeHeight()-m_headerArea.p_height()*1.12f,true);
		m_levelList.p_setAnchorPoint(0.5f,0.0f);
		m_levelList.p_setPosition(p_width()*0.5f,p_safeTopY()+m_headerArea.p_height()*1.12f);
		p_addChild(m_levelList);
		p_addTilesToCarousel();
		p_setInitialScrollPosition();
		//in-app purchase dialog
		m_coinPurchaseDialog = (new c_PurchaseDialog()).m_PurchaseDialog_new(p_safeHeight()*0.45f,p_safeHeight()*0.45f,c_UIText.m_getCoins[bb_director.g_uiLanguageId],0,this,c_BonusManager.m_canShowRewardedAds());
		m_coinPurchaseDialog.p_setPosition(p_width()*0.5f,p_safeTopY()+p_safeHeight()*0.5f);
		m_coinPurchaseDialog.p_visible2(false);
		p_addChild2(m_coinPurchaseDialog,12);
		
		return this;
	}
	public final void p_exitScene(){
		bb_director.g_replaceScene((new c_TitleScene()).m_TitleScene_new(),true,true);
	}
	@Override public final boolean p_receiveInput(){
		if(super.p_receiveInput()){
			return true;
		}
		//block touches, when the message popup is showing
		if(m_msgPopup != null && m_msgPopup.p_visible()){
			return m_msgPopup.p_receiveInput();
		}else if(m_coinPurchaseDialog != null && m_coinPurchaseDialog.p_visible()){
			return m_coinPurchaseDialog.p_receiveInput();
		}else{
			if(bb_input.g_KeyHit(27)!=0 || bb_input.g_JoyHit(6,0)!=0 || bb_director.g_activity.p_isBackPressed(false)){
				p_exitScene();
				return true;
			}
			if(m_levelList.p_receiveInput()){
				return true;
			}
			// The header is asked only on a new touch that the carousel did not consume.
			if(bb_input.g_TouchHit(0)!=0){
				return m_headerArea.p_receiveInput();
			}
			return false;
		}
	}
	/**
	 * The sound and the last-played index are set only when p_processTouchAt hit a puzzle icon,
	 * and by then it has already replaced the scene.
	 */
	@Override public final void p_onCarouselTileTap(int index, c_Node2d tile, float x, float y){
		c_LevelTile levelTile = bb_std_lang.as(c_LevelTile.class,tile);
		if(levelTile.m_isLocked){
			return;
		}else{
			if(levelTile.p_processTouchAt(x,y)){
				bb_director.g_soundManager.p_playSound(0,-1,1.0f);
				c_LevelScene.m_lastPlayedLevel = levelTile.m_index;
			}
		}
	}
	@Override public final void p_showPurchaseDialog(int index){
		if(index == 0){
			m_coinPurchaseDialog.p_show(true);
		}
	}
	public final void p_initPurchaseRequest(int packPrice, int currencyIndex){
		String sku = bb_.g_currencyManager.p_getSku(currencyIndex,packPrice);
		bb_purchasemanager.g_purchaseManager.p_sendPurchaseRequest(sku);
	}
	/**
	 * The button index is passed as the pack argument for currency 0, and only when it is below
	 * the length of the first SKU price row.
	 */
	@Override public final void p_onButtonPressed(c_Popup popup, int index){
		if(popup == m_coinPurchaseDialog){
			if(index >=0 && index < bb_std_lang.length(bb_.g_currencyManager.m_skuPrice[0])){
				p_initPurchaseRequest(index,0);
			}
		}
	}
	/**
	 * On the first call the shade is created, sized to the scene and added hidden at z order 8;
	 * every call then shows or hides it.
	 */
	@Override public final void p_showDialogShade(boolean value){
		if(m_dlgShade == null){
			m_dlgShade = (new c_Shade()).m_Shade_new(true);
			m_dlgShade.p_setSize(p_width(),p_height(),true,true);
			m_dlgShade.p_setPosition(p_width()*0.5f,p_height()*0.5f);
			p_addChild2(m_dlgShade,8);
			m_dlgShade.p_visible2(false);
		}
		m_dlgShade.p_show(value);
	}
	/**
	 * An existing popup only gets new text; otherwise a popup is created, centered and added
	 * hidden at zOrder. Either way it is shown, and callers keep the returned popup so later
	 * messages reuse it.
	 */
	public final c_TextPopup p_showPopup(c_TextPopup popup, String title, String msg, int zOrder){
		if(popup != null){
			popup.p_setMsg(title,msg);
		}else{
			popup = (new c_TextPopup()).m_TextPopup_new(p_safeHeight()*0.4f,p_safeHeight()*0.3f,title,msg,this,0.035f);
			popup.p_setPosition(p_width()*0.5f,p_safeTopY()+p_safeHeight()*0.5f);
			popup.p_visible2(false);
			p_addChild2(popup,zOrder);
		}
		popup.p_show(true);
		return popup;
	}
	/**
	 * Code 0 shows success and refreshes both balances; codes 2 and 3 show the cancelled title
	 * with their own message; code 1 shows nothing; any other code uses the error title and
	 * message index 4.
	 */
	@Override public final void p_onPurchaseComplete(int resultCode, c_Product product, int quantity, String msg){
		if(resultCode == 0){
			m_msgPopup = p_showPopup(m_msgPopup,c_UIText.m_success[bb_director.g_uiLanguageId],c_UIText.m_iapMsg[bb_director.g_uiLanguageId][resultCode],15);
			//update player balances
			m_headerArea.p_updateBalance(bb_.g_currencyManager.p_getBalance(0),0);
			m_headerArea.p_updateBalance(bb_.g_currencyManager.p_getBalance(1),1);
		}else if(resultCode == 3){
			//cancelled transaction
			m_msgPopup = p_showPopup(m_msgPopup,c_UIText.m_cancelled[bb_director.g_uiLanguageId],c_UIText.m_iapMsg[bb_director.g_uiLanguageId][resultCode],15);
		}else if(resultCode == 1){
			//no message shown
		}else if(resultCode == 2){
			m_msgPopup = p_showPopup(m_msgPopup,c_UIText.m_cancelled[bb_director.g_uiLanguageId],c_UIText.m_iapMsg[bb_director.g_uiLanguageId][resultCode],15);
		}else{
			//error transaction
			m_msgPopup = p_showPopup(m_msgPopup,c_UIText.m_error[bb_director.g_uiLanguageId],c_UIText.m_iapMsg[bb_director.g_uiLanguageId][4],15);
		}
	}
	@Override public final void p_onRestorePurchasesComplete(int resultCode, c_Product[] products){
		//do nothing
	}
}
