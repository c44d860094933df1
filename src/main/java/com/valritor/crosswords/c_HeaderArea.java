/*
 * The top bar of a scene, with a background, a square exit button on the left and a coin counter
 * on the right. Level and progress labels are created only when the parent scene is a
 * c_PuzzleScene, and p_init5 fills them only for that scene type. p_receiveInput handles a new
 * touch: the exit button comes first and leaves whichever known scene owns the header, then the
 * coin counter gets its turn. p_updateBalance keeps the counter in step with currency 0.
 */
package com.valritor.crosswords;

//////////////////////////////////////////////////////////////////// 
// class c_HeaderArea
//////////////////////////////////////////////////////////////////// 
class c_HeaderArea extends c_Node2d implements c_IUserInputReceiver
{
	c_Scene m_parentScene;
	c_Sprite m_bg;
	c_Label m_levelLabel;
	c_Label m_wordLabel;
	c_Node2d m_exitButton;
	c_CoinCounter m_coinCounter;
	int m_puzzleCount;
	public c_HeaderArea() // constructor
	{
		super();
		m_parentScene = null;
		m_bg = null;
		m_levelLabel = null;
		m_wordLabel = null;
		m_exitButton = null;
		m_coinCounter = null;
		m_puzzleCount = 0;
	}
	public final c_HeaderArea m_HeaderArea_new(float t_width,float t_height,c_Scene t_parentScene)
	{
		super.m_Node2d_new();
		p_setSize(t_width,t_height,true,true);
		m_parentScene=t_parentScene;
	    m_bg=(new c_Sprite()).m_Sprite_new(bb_director.g_imagePool.p_getCached("nuts_square_white_16.png","",1,c_Image.m_DefaultFlags));
	    if(c_ImageManager.m_isNightMode)
	    {
	    	m_bg.p_setColor2(c_UIGraphics.m_COLOR_GREY_48);
	    }
		m_bg.p_setSize(t_width,t_height,true,true);
		// The bottom anchor pins the background to the header's bottom edge, so p_setPosition can
		// grow it upward.
		m_bg.p_setAnchorPoint(0.f,1.f);
		m_bg.p_setPosition(0.f,t_height);
		p_addChild(m_bg);
	    if(bb_std_lang.as(c_PuzzleScene.class, t_parentScene)!=null)
	    {
	    	m_levelLabel=(new c_Label()).m_Label_new("",bb_.g_thinFont,1.f,1,false,false,0.f,0.f,"");
	    	// The level label's height is half the header height, adjusted by the text font
	    	// multiplier.
	    	m_levelLabel.p_resizeBy2(t_height*0.5f*bb_manager_text.g_FONT_HEIGHT_MULTIPLIER/m_levelLabel.p_height(),true,true);	    		
	    	m_levelLabel.p_setAnchorPoint(0.5f,0.f);
	        m_levelLabel.p_setPosition(t_width*0.5f,t_height*0.03f);
	    	if(c_ImageManager.m_isNightMode)
	    	{
	    		m_levelLabel.p_setColor2(c_UIGraphics.m_COLOR_GREY_224);
	    	}else
	    	{
	    		m_levelLabel.p_setColor2(c_UIGraphics.m_COLOR_GREY_128);
	    	}
	        p_addChild(m_levelLabel);
	        m_wordLabel=(new c_Label()).m_Label_new("",bb_.g_thinFont,1.f,1,false,false,0.f,0.f,"");
	        m_wordLabel.p_resizeBy2(t_height*0.45f/m_wordLabel.p_height(),true,true);
	        m_wordLabel.p_setAnchorPoint(0.5f,0.f);
	        // The progress label sits just under the level label, overlapping it by 20% of the
	        // level label's height.
	        m_wordLabel.p_setPosition(t_width*0.5f,m_levelLabel.p_bottom()-m_levelLabel.p_height()*0.2f);
	    	if(c_ImageManager.m_isNightMode)
	    	{
	    		m_wordLabel.p_setColor2(c_UIGraphics.m_COLOR_GREY_192);
	    	}else
	    	{
	    		m_wordLabel.p_setColor2(c_UIGraphics.m_COLOR_GREY_160);
	    	}
	        p_addChild(m_wordLabel);
	    }
	    m_exitButton=(new c_Node2d()).m_Node2d_new();
	    // The exit button is a square with sides equal to the header height, and its touch area is
	    // the whole square rather than just the icon.
	    m_exitButton.p_setSize(t_height,t_height,true,true);
	    m_exitButton.p_setAnchorPoint(0.f,0.f);
	    p_addChild(m_exitButton);
	    c_Sprite t_icon=(new c_Sprite()).m_Sprite_new(bb_director.g_imagePool.p_getCached("images/arrow_left.png","",1,c_Image.m_DefaultFlags));
	    t_icon.p_resizeBy2(m_exitButton.p_height()*0.7f/t_icon.p_height(),true,true);
	    t_icon.p_setPosition(m_exitButton.p_width()*0.5f,m_exitButton.p_height()*0.5f);
	    if(c_ImageManager.m_isNightMode)
	    {
	    	t_icon.p_setColor2(c_UIGraphics.m_COLOR_GREY_224);
	    }else
	    {
	    	t_icon.p_setColor2(c_UIGraphics.m_COLOR_GREY_96);
	    }
	    m_exitButton.p_addChild(t_icon);
	    m_coinCounter=(new c_CoinCounter()).m_CoinCounter_new(t_height*0.7f,0);
	    m_coinCounter.p_setAnchorPoint(1.f,0.5f);
	    m_coinCounter.p_setPosition(t_width*0.98f,t_height*0.45f);
	    m_coinCounter.p_value(bb_.g_currencyManager.p_getBalance(0));
	    p_addChild(m_coinCounter);
		return this;
	}
	public final c_HeaderArea m_HeaderArea_new2()
	{
		super.m_Node2d_new();
		return this;
	}
	/**
	 * Stretches the background to a height equal to the header's bottom coordinate. With its
	 * bottom anchor it then also covers the space above the header when the header is placed
	 * lower.
	 */
	public final void p_setPosition(float t_x,float t_y)
	{
		super.p_setPosition(t_x,t_y);
		m_bg.p_setSize(m_bg.p_width(),p_bottom(),false,false);
	}
	/**
	 * Acts only on a new touch and returns true when a child consumed it. The exit button wins
	 * over the coin counter.
	 */
	public final boolean p_receiveInput()
	{
		if(bb_input.g_TouchHit(0)!=0)
		{
			if(m_exitButton.p_containsPoint(bb_input.g_TouchX(0),bb_input.g_TouchY(0)))
			{
				bb_director.g_soundManager.p_playSound(0, -1, 1.f);
			    if(bb_std_lang.as(c_PuzzleScene.class, m_parentScene)!=null)
			    {
			    	bb_std_lang.as(c_PuzzleScene.class, m_parentScene).p_exitScene2(true);			    	
			    }
			    if(bb_std_lang.as(c_LevelScene.class, m_parentScene)!=null)
			    {
			    	bb_std_lang.as(c_LevelScene.class, m_parentScene).p_exitScene();
			    }
			    return true;
			}
			if(m_coinCounter!=null)
			{
				if(m_coinCounter.p_receiveInput()==true)
				{
					return true;
				}
			}
		}
		return false;
	}
	/**
	 * Does nothing unless the parent is a puzzle scene. The level number is shown 1-based, so id 4
	 * shows 5, followed by the pack name in parentheses when one is given. The progress text shows
	 * the solved count out of the level's puzzle count.
	 */
	public final void p_init5(int t_levelId,int t_solvedCount,String t_puzzlePack)
	{						    
		if(bb_std_lang.as(c_PuzzleScene.class, m_parentScene) !=null) // only puzzle scene
		{
			if(t_puzzlePack.length()>0)
			{
		    	m_levelLabel.p_setText2(c_UIText.m_level[bb_director.g_uiLanguageId].toUpperCase()+" "+(t_levelId+1)+" ("+t_puzzlePack+")","");		    	
			}else
			{
				m_levelLabel.p_setText2(c_UIText.m_level[bb_director.g_uiLanguageId].toUpperCase()+" "+(t_levelId+1),"");				
			}
		    m_puzzleCount=bb_.g_puzzleManager.p_getPuzzleCount(t_levelId);     
		    m_wordLabel.p_setText2(c_UIText.m_solved[bb_director.g_uiLanguageId]+" "+t_solvedCount+" "+c_UIText.m_of[bb_director.g_uiLanguageId]+" "+m_puzzleCount,"");
		    m_coinCounter.p_value(bb_.g_currencyManager.p_getBalance(0));		    		    
		}
	}
	/**
	 * Only currency id 0 updates the counter; other ids are ignored.
	 */
	public final void p_updateBalance(int t_value,int t_currencyID)
	{
		if(t_currencyID==0)
		{
			m_coinCounter.p_value(t_value);
		}
	}	
}
