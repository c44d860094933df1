/*
 * Implements a letter tile on the puzzle board: a rounded nine-slice background and a letter
 * label, whose status drives visibility, colour and touch handling. A touch on a status 0 tile
 * asks the c_IPuzzleScene whether the letter can be added and, if so, moves the tile to status 1.
 * A touch on a status 1 tile asks to remove the letter and returns the tile to status 0. Status 3
 * hides the tile. p_animate2 chains an optional timer delay, a contracting scale and an expanding
 * scale. p_onActionComplete advances each step and reports the end to the caller's callback.
 */
package com.valritor.crosswords;

class c_Tile extends c_Node2d implements c_IUserInputReceiver,c_IActionCallback{
	/**
	 * Size captured at construction. It is restored after each animation so that the scale actions
	 * leave no lasting change.
	 */
	float m_stdWidth;
	float m_stdHeight;
	c_IPuzzleScene m_puzzleScene;
	c_NineSlice m_bg;
	c_Label m_letterLabel;
	String m_letter;
	/**
	 * Status values as this code uses them: 0 selectable, 1 selected and removable, 1 and 2
	 * dimmed, 3 hidden and ignoring touches.
	 */
	int m_status;
	c_TimerAction m_delayAction;
	c_ScaleAction m_contractAction;
	c_ScaleAction m_expandAction;
	boolean m_isShuffled;
	boolean m_isInAnimation;
	c_IActionCallback m_animationCallback;
	public c_Tile(){
		m_stdWidth=0.0f;
		m_stdHeight=0.0f;
		m_puzzleScene=null;
		m_bg=null;
		m_letterLabel=null;
		m_letter="";
		m_status=0;
		m_delayAction=null;
		m_contractAction=null;
		m_expandAction=null;
		m_isShuffled=false;
		m_isInAnimation=false;
		m_animationCallback=null;
	}
	public final void p_updateColors(){ 
		// Statuses 1 and 2 draw grey at quarter alpha. Any other status draws at full opacity, in
		// dark blue by day or dark grey at night.
		if( m_status ==1  || m_status ==2 ){
			if( c_ImageManager.m_isNightMode ){
				m_bg.p_setColor2(c_UIGraphics.m_COLOR_GREY_128);
			}else{
				m_bg.p_setColor2(c_UIGraphics.m_COLOR_GREY_96);
			}
			p_setAlpha(0.25f,true);
		}else{
			if( c_ImageManager.m_isNightMode ){
				m_bg.p_setColor2(c_UIGraphics.m_COLOR_GREY_64);
			}else{
				m_bg.p_setColor2(c_ImageManager.m_COLOR_D_BLUE);
			}
			p_setAlpha(1.0f,true);
		}
	}
	public final void p_setStatus(int t_status){
		m_status=t_status;
		// Only status 3 hides the tile, so any status change also resets visibility.
		p_visible2(t_status!=3);
		p_updateColors();
	}
	public final c_Tile m_Tile_new(float t_tileWidth,float t_tileHeight,float t_margin,c_IPuzzleScene t_puzzleScene){
		super.m_Node2d_new();
		p_setSize(t_tileWidth,t_tileHeight,true,true);
		m_stdWidth=p_width();
		m_stdHeight=p_height();
		m_puzzleScene=t_puzzleScene;
		c_Image t_img=bb_director.g_imagePool.p_getCached("images/square_rounded.png","",1,c_Image.m_DefaultFlags);
		m_bg=(new c_NineSlice().m_NineSlice_new(t_img,c_ImageManager.m_SQUARE_ROUNDED_SLICES,true));
		m_bg.p_setSize(p_width()-t_margin*2.0f,p_height()-t_margin*2.0f,true,true);
		m_bg.p_setPosition(p_width()*0.5f,p_height()*0.5f);
		p_addChild(m_bg);
		// The label is first measured with a sample glyph picked by language id, so the scale fits
		// that script. The text is cleared again further down.
		String t_letter="W";
		if( bb_director.g_uiLanguageId  == 2 ){
			t_letter="\u0428";
		}else if( bb_director.g_uiLanguageId  >= 7 ){
			t_letter="\u4e09";
		}
		m_letterLabel=new c_Label().m_Label_new(t_letter,bb_uigraphics.g_boldFont,1.0f,1,false,false,0.0f,0.0f,"");
		// The scale is the smallest of three: 8% of the device height, the factor fitting 95% of
		// the tile width, and the factor fitting 90% of the tile height. For example, a device
		// height of 1000 and a label height of 50 give 1.6, unless the tile is smaller.
		float t_scale=bb_app.g_DeviceHeight()*0.08f/m_letterLabel.p_height();
		t_scale=bb_math.g_Min2(t_scale,(p_width()*0.95f)/m_letterLabel.p_width());
		t_scale=bb_math.g_Min2(t_scale,(p_height()*0.9f)/m_letterLabel.p_height());
		m_letterLabel.p_resizeBy2(t_scale,true,true);
		m_letterLabel.p_setPosition(p_width()*0.5f,p_height()*0.53f);
		p_addChild(m_letterLabel);
		if( c_ImageManager.m_isNightMode ){
			m_letterLabel.p_setColor2(c_UIGraphics.m_COLOR_GREY_224);
		}
		m_letter="";
		m_letterLabel.p_setText2("","");
		// New tiles start with no letter and hidden, at status 3.
		p_setStatus( 3 );
		// The three actions are created once and re-initialised on every p_animate2 call.
		m_delayAction=new c_TimerAction().m_TimerAction_new(0,0,this,false);
		m_contractAction=(new c_ScaleAction().m_ScaleAction_new2(1.0f,0.05f,200,null,0));
		m_expandAction=(new c_ScaleAction().m_ScaleAction_new2(1.0f,20.0f,200,null,0));
		return this;
	}
	public final c_Tile m_Tile_new2(){
		super.m_Node2d_new();
		return this;
	}
	public final void p_setLetter(String t_letter){	
		m_letter=t_letter;
		// a space is shown as a visible blank symbol
		if( t_letter .compareTo( " " ) == 0 ){
			m_letterLabel.p_setText2("\u2423","");
		}else{
			m_letterLabel.p_setText2(t_letter,"");
		}
	}
	public final boolean p_receiveInput(){
		if(bb_input.g_TouchHit(0)!=0){
			// Touches on hidden tiles, or outside the tile's bounds, fall through and return
			// false.
			if( m_status != 3  && p_containsPoint((float)bb_input.g_TouchX(0),(float)bb_input.g_TouchY(0)) ){
				if( m_status == 0 ){
					//unused tile
					if( m_puzzleScene.p_canAddLetters(m_letter) ){
						p_setStatus( 1 );
						bb_director.g_soundManager.p_playSound(0,-1,1.0f);
						m_puzzleScene.p_addLetters(m_letter);
						p_updateColors();
						return true;
					}
				}else if( m_status == 1 ){
					
					// Removal is also gated by the scene. The tile itself is passed along with the
					// letter.
					if( m_puzzleScene.p_canRemoveLetters(m_letter) ){
						p_setStatus( 0 );
						bb_director.g_soundManager.p_playSound(0,-1,1.0f);
						m_puzzleScene.p_removeLetters(m_letter,this);
						p_updateColors();
						return true;
					}
				}
			}
		}
		return false;
	}
	public final void p_swapContentWith(c_Tile t_targetTile){
		// Saves the letter, status and visibility before overwriting them. Visibility is copied
		// after the status because p_setStatus also sets visibility, so the explicit visible flag
		// is applied last.
		String t_letter=m_letter;
		int t_status=m_status;
		boolean t_visible=p_visible();
		p_setLetter(t_targetTile.m_letter);
		p_setStatus(t_targetTile.m_status);
		p_visible2(t_targetTile.p_visible());
		t_targetTile.p_setLetter(t_letter);
		t_targetTile.p_setStatus(t_status);
		t_targetTile.p_visible2(t_visible);
	}
	public final void p_animate2(int t_delayTime,c_IActionCallback t_callbackReceiver){
		if( m_isInAnimation ){
			return;
		}
		// Actions already on the node are removed before the new chain starts.
		p_removeAllActions();
		m_animationCallback=t_callbackReceiver;
		// The contract step is re-initialised with this tile as its receiver, so its completion
		// reaches p_onActionComplete.
		m_contractAction.p_init2(1.0f,0.05f,200,this,0);
		// A positive delay runs the timer first, which then hands off to the contract action. A
		// delay of zero or less starts contracting at once.
		if( t_delayTime>0 ){
			m_delayAction.p_reset();
			m_delayAction.p_delay(t_delayTime);
			m_delayAction.p_setNextAction(m_contractAction,this);
			p_addAction(m_delayAction);
		}else{
			
			p_addAction(m_contractAction);
		}
	}
	public final void p_onActionComplete(c_Action t_sender,c_Node2d t_owner){
		// When the contract step completes, the expand step starts.
		if(t_sender==m_contractAction){
			m_expandAction.p_init2(1.0f,20.0f,200,this,0);
			p_addAction(m_expandAction);
			return;
		}
		if(t_sender==m_expandAction){
			// After expanding, the stored size is restored, and then the expand action and this
			// tile are reported to the animation callback.
			p_setSize(m_stdWidth,m_stdHeight,true,true);
			if( m_animationCallback!=null ){
				m_animationCallback.p_onActionComplete(t_sender,this);
			}
			return;
		}
	}
}
