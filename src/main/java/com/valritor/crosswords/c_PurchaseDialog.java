/*
 * Builds a popup with one priced button for each SKU of a currency, plus an optional free button
 * that shows a countdown. The constructor stacks the buttons vertically in the space under the
 * header. p_show toggles the free button, resizes the dialog to match, and starts or stops a 250
 * ms timer. Each timer tick reaches p_onActionComplete, which updates the free button's label
 * until the button unlocks. A touch on an enabled, visible button hides the dialog and passes that
 * button's index to the callback.
 */
package com.valritor.crosswords;

class c_PurchaseDialog extends c_Popup{
	boolean m_withFreeOption=false;
	int m_currencyId=0;
	/**
	 * Holds the buttons in display order; when the free option exists it is always the last entry,
	 * and p_showFreeOption, p_activateFreeOption and the timer all rely on that.
	 */
	c_MenuButtonWithCoins[] m_buttons=new c_MenuButtonWithCoins[0];
	public final c_PurchaseDialog m_PurchaseDialog_new(float t_w,float t_h,String t_title,int t_currencyId,c_IDialogCallback t_callback,boolean t_withFreeOption){
		super.m_Popup_new(t_w,t_h,t_title,t_callback);
		this.m_withFreeOption=t_withFreeOption;
		this.m_currencyId=t_currencyId;
		float t_h1=p_height()-m_headerBg.p_bottom();
		int t_count=bb_std_lang.length(bb_.g_currencyManager.m_skuQuantity[t_currencyId]);
		// Fits count rows of height h, with 0.1h gaps, into h1: with 4 SKUs, itemHeight = h1/4.5
		// and each row takes 1.1 itemHeight.
		float t_itemHeight=t_h1/(1.1f*(float)(t_count)+0.1f);
		float t_itemWidth=t_w*0.95f;
		float t_itemYSpace=1.1f*t_itemHeight;
		// The free row adds one slot of 1.1 itemHeight and grows the dialog by the same amount, so
		// the paid rows keep their height.
		if(t_withFreeOption){
			t_count+=1;
			t_h1+=t_itemYSpace;
			p_adjustDialogHeightBy(t_itemYSpace);
		}
		// Centers the stack: 4 rows span 3*1.1+1 = 4.3 itemHeight inside 4.5, leaving 0.1
		// itemHeight above and below; with the free row, 5.4 sits inside 5.6.
		float t_y=m_headerBg.p_bottom()+(t_h1-1.1f*(float)(t_count-1)*t_itemHeight-t_itemHeight)*0.5f;
		this.m_buttons=new c_MenuButtonWithCoins[t_count];
		String[] t_prices=bb_std_lang.stringArray(bb_std_lang.length(bb_.g_currencyManager.m_skuPrice[t_currencyId]));
		for(int t_i=0;t_i<bb_std_lang.length(t_prices);t_i=t_i+1){
			c_Product t_product=bb_purchasemanager.g_purchaseManager.p_getProduct(bb_.g_currencyManager.p_getSku(t_currencyId,t_i));
			// Uses the store's price string when present; otherwise falls back to "$" plus the
			// configured price, which covers a missing product or an empty price.
			if(t_product!=null && t_product.p_Price().length()>0){
				t_prices[t_i]=t_product.p_Price();
			}else{
				t_prices[t_i]="$"+String.valueOf(bb_.g_currencyManager.m_skuPrice[t_currencyId][t_i]);
			}
		}
		String t_currencyNamePlural="";
		// A currency id other than 0 or 1 leaves the name empty in the descriptions.
		if(t_currencyId==0){
			t_currencyNamePlural=c_UIText.m_coins[bb_director.g_uiLanguageId].toUpperCase();
		}else{
			if(t_currencyId==1){
				t_currencyNamePlural=c_UIText.m_tokens[bb_director.g_uiLanguageId].toUpperCase();
			}
		}
		// Each button takes its color by index, so the layout assumes at most five buttons.
		int[][] t_colors=new int[][]{c_ImageManager.m_COLOR_D_YELLOW,c_ImageManager.m_COLOR_D_RED,c_ImageManager.m_COLOR_D_GREEN,c_ImageManager.m_COLOR_D_BLUE,c_ImageManager.m_COLOR_D_PURPLE};
		for(int t_i2=0;t_i2<bb_std_lang.length(this.m_buttons);t_i2=t_i2+1){
			String t_description="";
			// Indices covered by pbBigText become paid buttons; any index past that becomes the
			// free button, with a zero quantity.
			if(t_i2<bb_std_lang.length(c_TextManager.m_pbBigText[bb_director.g_uiLanguageId])){
				t_description=bb_utilities.g_formatString(c_TextManager.m_pbBigText[bb_director.g_uiLanguageId][t_i2],new String[]{t_currencyNamePlural});
				this.m_buttons[t_i2]=new c_MenuButtonWithCoins().m_MenuButtonWithCoins_new(t_i2,t_itemWidth,t_itemHeight,t_colors[t_i2],t_description,c_UIText.m_pbPricePrefix[bb_director.g_uiLanguageId]+" "+t_prices[t_i2],bb_.g_currencyManager.m_skuQuantity[t_currencyId][t_i2],c_ImageManager.m_CURRENCY_COLOR[t_currencyId],true,"",c_TextManager.m_pricePointInfo[bb_director.g_uiLanguageId][t_i2]);
			}else{
				t_description=c_UIText.m_freeSpin[bb_director.g_uiLanguageId];
				this.m_buttons[t_i2]=new c_MenuButtonWithCoins().m_MenuButtonWithCoins_new(t_i2,t_itemWidth,t_itemHeight,t_colors[t_i2],t_description,c_UIText.m_free[bb_director.g_uiLanguageId],0,c_ImageManager.m_CURRENCY_COLOR[t_currencyId],true,"?","");
			}
			this.m_buttons[t_i2].p_setAnchorPoint(0.5f,0.0f);
			this.m_buttons[t_i2].p_setPosition(t_w*0.5f,t_y);
			t_y+=t_itemYSpace;
			p_addChild(this.m_buttons[t_i2]);
		}
		return this;
	}
	public final c_PurchaseDialog m_PurchaseDialog_new2(){
		super.m_Popup_new2();
		return this;
	}
	public final boolean p_canHaveFreeOption(){
		return this.m_currencyId==1;
	}
	public final void p_showFreeOption(boolean t_on){
		// Acts only when visibility actually changes, so repeated calls never resize the dialog
		// twice; the delta matches the 1.1 itemHeight slot used in the layout.
		if(this.m_withFreeOption && this.m_buttons[bb_std_lang.length(this.m_buttons)-1].p_visible()!=t_on){
			this.m_buttons[bb_std_lang.length(this.m_buttons)-1].p_visible2(t_on);
			float t_delta=this.m_buttons[0].p_height()*1.1f;
			if(t_on==false){
				t_delta=-t_delta;
			}
			p_adjustDialogHeightBy(t_delta);
		}
	}
	/**
	 * Grows the popup, its standard height, its background and its shadow together. The background
	 * and shadow are then repositioned from their anchors so they stay aligned with the new size.
	 */
	public final void p_adjustDialogHeightBy(float t_delta){
		p_setSize(p_width(),p_height()+t_delta,false,false);
		this.m_standardHeight+=t_delta;
		this.m_bg.p_setSize(this.m_bg.p_width(),this.m_bg.p_height()+t_delta,false,false);
		this.m_bg.p_setPosition(p_width()*this.m_bg.p_anchorX(),p_height()*this.m_bg.p_anchorY());
		this.m_shadow.p_setSize(this.m_shadow.p_width(),this.m_shadow.p_height()+t_delta,false,false);
		this.m_shadow.p_setPosition(p_width()*this.m_shadow.p_anchorX(),p_height()*this.m_shadow.p_anchorY());
	}
	c_TimerAction m_timer=null;
	int m_countToMs=0;
	/**
	 * Reuses the timer instance and adds it only when it is absent, so turning the timer on twice
	 * never runs two timers.
	 */
	public final void p_turnTimer(boolean t_on){
		if(t_on){
			if(this.m_timer!=null){
				this.m_timer.p_init4(250,0,this,true);
			}else{
				this.m_timer=new c_TimerAction().m_TimerAction_new(250,0,this,true);
			}
			if(!p_hasAction(this.m_timer)){
				p_addAction(this.m_timer);
			}
		}else{
			p_removeAction(this.m_timer);
		}
	}
	public final void p_activateFreeOption(boolean t_on){
		if(t_on){
			c_Date t_nextReward=null;
			if(this.m_currencyId==0){
				t_nextReward=c_BonusManager.m_getBonusAlarm(3);
			}else{
				if(this.m_currencyId==1){
					t_nextReward=c_BonusManager.m_getBonusAlarm(2);
				}
			}
			// -1 means the free reward is available now; otherwise m_countToMs holds the Millisecs
			// deadline, so 90 seconds left gives now + 90000.
			this.m_countToMs=-1;
			if(t_nextReward!=null){
				int t__secondsTo=c_Date.m_diffInSeconds(new c_Date().m_Date_new2(bb_app.g_GetDate2()),t_nextReward);
				if(t__secondsTo>0){
					this.m_countToMs=bb_app.g_Millisecs()+t__secondsTo*1000;
				}
			}
			if(this.m_countToMs!=-1){
				this.m_buttons[bb_std_lang.length(this.m_buttons)-1].p_setEnabled(false);
				p_turnTimer(true);
			}else{
				this.m_buttons[bb_std_lang.length(this.m_buttons)-1].p_setEnabled(true);
				p_turnTimer(false);
			}
		}else{
			p_turnTimer(false);
		}
	}
	public final void p_show(boolean t_show){
		// Free button visibility is set before activation, so the countdown applies to the button
		// as shown; it becomes visible only for currency 1.
		if(t_show && this.m_withFreeOption){
			p_showFreeOption(p_canHaveFreeOption());
		}
		if(this.m_withFreeOption){
			p_activateFreeOption(t_show);
		}
		super.p_show(t_show);
	}
	public final boolean p_receiveInput(){
		if(super.p_receiveInput()){
			return true;
		}
		if(bb_input.g_TouchHit(0)!=0){
			for(int t_i=0;t_i<bb_std_lang.length(this.m_buttons);t_i=t_i+1){
				if(this.m_buttons[t_i].m_isEnabled && this.m_buttons[t_i].p_visible() && this.m_buttons[t_i].p_containsPoint(bb_input.g_TouchX(0),bb_input.g_TouchY(0))){
					bb_director.g_soundManager.p_playSound(0,-1,1.0f);
					// Hiding the dialog before the callback runs also stops the countdown timer.
					p_show(false);
					this.m_callback.p_onButtonPressed(this,this.m_buttons[t_i].m_index);
					return true;
				}
			}
		}
		return false;
	}
	public final void p_onActionComplete(c_Action t_action,c_Node2d t_sender){
		if(t_action==this.m_timer){
			c_MenuButtonWithCoins t_button=this.m_buttons[bb_std_lang.length(this.m_buttons)-1];
			// Each tick recomputes the time left from the deadline: 75500 ms left gives 75
			// seconds, shown through formatTime(1, 15).
			int t_timeLeft=this.m_countToMs-bb_app.g_Millisecs();
			if(t_timeLeft<=0){
				p_turnTimer(false);
				t_button.m_smallLabel.p_setText2(c_UIText.m_free[bb_director.g_uiLanguageId],"");
				t_button.p_setEnabled(true);
			}else{
				int t_seconds=t_timeLeft/1000;
				t_button.m_smallLabel.p_setText2(bb_utilities.g_formatString(c_UIText.m_availableIn[bb_director.g_uiLanguageId],new String[]{bb_utilities.g_formatTime(t_seconds/60,t_seconds%60)}),"");
			}
		}else{
			super.p_onActionComplete(t_action,t_sender);
		}
	}
}
