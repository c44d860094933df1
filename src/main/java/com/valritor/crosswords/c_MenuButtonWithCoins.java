/*
 * Lays out a dialog row in a node of the given size, with every child's size and position derived
 * from the row's height and width. m_index is only stored here. Disabling dims the row and all its
 * children to 40% alpha.
 */
package com.valritor.crosswords;

/**
 * A dialog row: a coloured rounded bar with a big and a small label on the left, an optional info
 * line at the top right, and a coin with its count on the right.
 */
class c_MenuButtonWithCoins extends c_Node2d{
	int m_index=0;
	boolean m_isEnabled=true;
	c_Label m_bigLabel=null;
	c_Label m_smallLabel=null;
	c_Sprite m_coin=null;
	c_Label m_costLabel=null;
	public c_MenuButtonWithCoins(){
	}
	public final c_MenuButtonWithCoins m_MenuButtonWithCoins_new(int t_index,float t_width,float t_height,int[] t_color,String t_bigText,String t_smallText,int t_cost,int[] t_coinColor,boolean t_showCost,String t_costText,String t_infoText){
		super.m_Node2d_new();
		// The size is set before any child exists, so the scaling flags have nothing to act on
		// here.
		p_setSize(t_width,t_height,true,true);
		m_index=t_index;
		// The corner radius is 15% of the height.
		c_RoundedRectangle t_bg=new c_RoundedRectangle().m_RoundedRectangle_new(t_width,t_height,t_height*0.15f,t_color,false);
		t_bg.p_setPosition(t_width*0.5f,t_height*0.5f);
		p_addChild(t_bg);
		m_bigLabel=new c_Label().m_Label_new(t_bigText,bb_uigraphics.g_boldFont,1.0f,1,false,false,0.0f,0.0f,"");
		// The smaller factor wins, so the label is at most 36% of the row height and 60% of its
		// width; e.g. height 100, width 400 and a 50x300 label give min(0.72, 0.8)=0.72.
		m_bigLabel.p_resizeBy2(bb_math.g_Min2(t_height*0.36f/m_bigLabel.p_height(),t_width*0.6f/m_bigLabel.p_width()),true,true);
		m_bigLabel.p_setAnchorPoint(0.0f,0.5f);
		m_bigLabel.p_setPosition(t_height*0.2f,t_height*0.4f);
		p_addChild(m_bigLabel);
		m_smallLabel=new c_Label().m_Label_new(t_smallText,bb_uigraphics.g_smallFont,1.0f,1,false,false,0.0f,0.0f,"");
		m_smallLabel.p_resizeBy2(t_height*0.22f/m_smallLabel.p_height(),true,true);
		m_smallLabel.p_setAnchorPoint(0.0f,0.5f);
		m_smallLabel.p_setPosition(t_height*0.2f,t_height*0.76f);
		p_addChild(m_smallLabel);
		// Empty info text adds no label at all.
		if(t_infoText.length()>0){
			c_Label t_info=new c_Label().m_Label_new(t_infoText,bb_uigraphics.g_smallFont,1.0f,1,false,false,0.0f,0.0f,"");
			t_info.p_resizeBy2(t_height*0.16f/t_info.p_height(),true,true);
			t_info.p_setAnchorPoint(1.0f,0.5f);
			t_info.p_setPosition(t_width-t_height*0.15f,t_height*0.16f);
			p_addChild(t_info);
		}
		m_coin=new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("nuts_circle_white_256.png","",1,c_Image.m_DefaultFlags));
		m_coin.p_resizeBy2(t_height*0.45f/m_coin.p_height(),true,true);
		m_coin.p_setPosition(t_width-t_height*0.45f,t_height*0.55f);
		m_coin.p_setColor2(t_coinColor);
		p_addChild(m_coin);
		m_costLabel=new c_Label().m_Label_new("0",bb_uigraphics.g_boldFont,1.0f,1,false,false,0.0f,0.0f,"");
		m_costLabel.p_resizeBy2(t_height*0.3f/m_costLabel.p_height(),true,true);
		m_costLabel.p_setAnchorPoint(1.0f,0.5f);
		p_addChild(m_costLabel);
		// This must come after m_coin and m_costLabel exist, because p_setCostText reads and
		// changes both.
		p_setCostText(t_cost,t_showCost,t_costText);
		return this;
	}
	/**
	 * Shows the cost next to the coin, or t_text in its place when given; both hide when t_show is
	 * false.
	 */
	public final void p_setCostText(int t_cost,boolean t_show,String t_text){
		if(t_text.length()>0){
			m_costLabel.p_setText2(t_text,"");
		}else{
			m_costLabel.p_setText2(String.valueOf(t_cost),"");
		}
		// The position is recomputed on every call from the coin's left edge, so the
		// right-anchored label ends just left of the coin whatever the new text's width.
		m_costLabel.p_setPosition(m_coin.p_left()-p_height()*0.08f,p_height()*0.57f);
		m_costLabel.p_visible2(t_show);
		m_coin.p_visible2(t_show);
	}
	public final void p_setEnabled(boolean t_enabled){
		m_isEnabled=t_enabled;
		if(t_enabled){
			p_setAlpha(1.0f,true);
		}else{
			p_setAlpha(0.4f,true);
		}
	}
}
