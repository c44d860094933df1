/*
 * Shows a currency coin with a "+" badge and the current balance beside it, and opens a purchase
 * dialog when tapped. p_value updates the number and resizes the node so its width tracks the
 * text. p_receiveInput passes taps to the active scene, if that scene implements
 * c_ICoinCounterCallback.
 */
package com.valritor.crosswords;

class c_CoinCounter extends c_Node2d implements c_IUserInputReceiver {
	int m_currencyId = 0;
	c_Sprite m_coin = null;
	c_Label m_counter = null;
	public final void p_value(int t_value) {
		m_counter.p_setText2(String.valueOf(t_value), "");
		this.m__value = t_value;
		// The width is the coin plus a 2% gap plus the label, so the touch area grows and shrinks
		// with the number of digits. The height stays as it is.
		this.p_setSize(m_coin.p_width()*1.02f+m_counter.p_width(),this.p_height(),false,false);
	}

	int m__value = 0;
	public final int p_value2() {
		return this.m__value;
	}

	public final c_CoinCounter m_CoinCounter_new(float t_frameHeight, int t_currencyId) {
		super.m_Node2d_new();
		this.p_setSize(1.0f,t_frameHeight,true,true);
		m_currencyId = t_currencyId;
		m_coin = new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("nuts_circle_white_256.png","",1,c_Image.m_DefaultFlags));
		var t_size = t_frameHeight*0.8f;
		// The coin is 80% of the frame height, left-anchored and centred vertically.
		m_coin.p_resizeBy2(t_size/m_coin.p_height(),true,true);
		m_coin.p_setAnchorPoint(.0f,0.5f);
		m_coin.p_setPosition(.0f,t_frameHeight*0.5f);
		// m_currencyId indexes the CURRENCY_COLOR table directly, so it must be a valid index
		// there.
		m_coin.p_setColor2(c_ImageManager.m_CURRENCY_COLOR[t_currencyId]);
		this.p_addChild(m_coin);
		m_counter = new c_Label().m_Label_new("",bb_.g_thinFont,1.0f,1,false,false,0.0f,0.0f,"");
		// The label is scaled to the same 80% height as the coin and starts just past the coin's
		// right edge.
		m_counter.p_resizeBy2(t_size/m_counter.p_height(), true, true);
		m_counter.p_setAnchorPoint(.0f, 0.5f);
		m_counter.p_setPosition(m_coin.p_width()*1.02f,t_frameHeight*0.54f);
		if(c_ImageManager.m_isNightMode) {
			m_counter.p_setColor2(c_UIGraphics.m_COLOR_GREY_224);
		} else {
			m_counter.p_setColor2(c_UIGraphics.m_COLOR_GREY_128);
		}
		this.p_addChild(m_counter);
		var t_plus = new c_Label().m_Label_new("+",bb_uigraphics.g_boldFont,1.0f,1,false,false,0.0f,0.0f,"");
		// Scales the "+" to 95% of the coin's width and centres it on the coin as a child, so it
		// moves with the coin.
		t_plus.p_resizeBy2((m_coin.p_width()*0.95f)/t_plus.p_width(), true, true);
		t_plus.p_setPosition(m_coin.p_width()*0.5f,m_coin.p_height()*0.54f);
		m_coin.p_addChild(t_plus);
		// Sets the text to "0" and fixes the initial width. Before this runs, m_counter is empty.
		p_value(0);
		return this;
	}

	public final c_CoinCounter m_CoinCounter_new2() {
		super.m_Node2d_new();
		return this;
	}

	@Override public final boolean p_receiveInput() {
		var t_ret = false;
		if(bb_input.g_TouchHit(0)!=0 && this.p_containsPoint(bb_input.g_TouchX(0),bb_input.g_TouchY(0))) {
			if(bb_director.g_activeScene!=null) {
				var t_cbScene = bb_std_lang.as(c_ICoinCounterCallback.class, bb_director.g_activeScene);
				if(t_cbScene!=null) {t_cbScene.p_showPurchaseDialog(m_currencyId);}
			}
			// A tap inside always consumes the input, even when no scene or callback handles the
			// dialog.
			t_ret = true;
		}
		return t_ret;
	}
}
