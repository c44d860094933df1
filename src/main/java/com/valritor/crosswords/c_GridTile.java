/*
 * A crossword grid cell drawn as a background sprite, a hidden cursor, a centred letter label and
 * an optional number label, all sized from the tile's width and height. The tile refers to up to
 * two words through two slots, each with the letter's index in that word. p_initWith3 fills slot 0
 * and p_addWordData then adds a crossing word in slot 1. The lock state comes from the words'
 * solved flags and per-letter status, and p_updateAppearance colours the tile by focus and lock.
 * An error flash runs on a timer whose completions call back into p_onActionComplete.
 */
package com.valritor.crosswords;

//////////////////////////////////////////////////////////////////// 
// class c_GridTile
//////////////////////////////////////////////////////////////////// 
class c_GridTile extends c_Node2d implements c_IActionCallback
{
	c_Sprite m_bg;
	int[] m_regularBgColor;
	c_Sprite m_cursor;
	c_Label m_letterLabel;
	c_Label m_numberLabel;
	String m_letter;
	/**
	 * Slot 0 is filled by p_initWith3 and slot 1 by p_addWordData; both slots are null after
	 * p_cleanup.
	 */
	c_WordData m_wordData[];
	/**
	 * Position of this tile's letter in the word in the same slot; p_cleanup sets both entries to
	 * -1.
	 */
	int[] m_letterIndex;
	boolean m_isLetterLocked;
	String m_correctLetter;
	/**
	 * Slot of the focused word, or -1 when the tile is not in focus; p_initWith3 resets it to -1
	 * through p_setFocusTo(null).
	 */
	int m_focusedWordDataIndex;
	c_TimerAction m_flashTimer;
	int m_flashCount;
	/**
	 * Slot that p_cycleWordData prefers next; it alternates after each call.
	 */
	int m_wordDataToHighlight;
	public c_GridTile() // constructor
	{
		super();
		m_bg = null;
		m_regularBgColor = new int[0];
		m_cursor = null;
		m_letterLabel = null;
		m_numberLabel = null;
		m_letter = "";
		m_wordData = new c_WordData[2];
		m_letterIndex = new int[2];
		m_isLetterLocked = false;
		m_correctLetter = "";
		m_focusedWordDataIndex = 0;
		m_flashTimer = null;
		m_flashCount = 0;
		m_wordDataToHighlight = 0;
	}
	/**
	 * Children are created before p_setTileSize, because that method resizes m_bg and measures
	 * m_letterLabel.
	 */
	public final c_GridTile m_GridTile_new(float t_width,float t_height,boolean t_isRectRounded,boolean t_showNumber)
	{
		super.m_Node2d_new();
		p_setSize(t_width,t_height,true,true);
		if(t_isRectRounded)
		{
			m_bg=(new c_Sprite()).m_Sprite_new(bb_director.g_imagePool.p_getCached("images/square_rounded.png","",1,c_Image.m_DefaultFlags));
		}else
		{
			m_bg=(new c_Sprite()).m_Sprite_new(bb_director.g_imagePool.p_getCached("nuts_square_white_16.png","",1,c_Image.m_DefaultFlags));
		}
		m_bg.p_setPosition(p_width()*0.5f,p_height()*0.5f);
		p_addChild(m_bg);
		if(c_ImageManager.m_isNightMode)
		{
			m_regularBgColor=c_UIGraphics.m_COLOR_GREY_128;
		}else
		{
			m_regularBgColor=c_UIGraphics.m_COLOR_GREY_192;
		}
		m_bg.p_setColor2(m_regularBgColor);
		m_cursor=(new c_Sprite()).m_Sprite_new(bb_director.g_imagePool.p_getCached("nuts_circle_white_256.png","",1,c_Image.m_DefaultFlags));
		m_cursor.p_setPosition(p_width()*0.5f,p_height()*0.5f);
		m_cursor.p_setSize(p_width()*0.2f,p_height()*0.2f,true,true);
		m_cursor.p_setAlpha(0.5f,true);
		m_cursor.p_visible2(false);
		p_addChild(m_cursor);
		m_letterLabel=(new c_Label()).m_Label_new("",bb_uigraphics.g_boldFont,1.f,1,false,false,0.f,0.f,"");
		m_letterLabel.p_setPosition(p_width()*0.5f,p_height()*0.5f);
		p_addChild(m_letterLabel);
		if(t_showNumber==true)
		{
			m_numberLabel=(new c_Label()).m_Label_new("",bb_uigraphics.g_boldFont,1.f,1,false,false,0.f,0.f,"");
			// Scales the number label to 35% of tile height: for a 100-high tile and a 20-high
			// label the factor is 1.75.
			m_numberLabel.p_resizeBy2(p_height()*0.35f/m_numberLabel.p_height(),true,true);
			m_numberLabel.p_setAnchorPoint(1.f,1.f);
			m_numberLabel.p_setPosition(p_width()*0.99f,p_height()*0.999f);
			p_addChild(m_numberLabel);
			m_numberLabel.p_visible2(false);
		}
		m_letter="";
		p_setTileSize(t_width,t_height);
		return this;
	}
	/**
	 * Only initializes the base node and creates no children.
	 */
	public final c_GridTile m_GridTile_new2()
	{
		super.m_Node2d_new();
		return this;
	}
	public final void p_setTileSize(float t_width,float t_height)
	{
		p_setSize(t_width,t_height,true,true);
		// Inset is 2% of the height, capped at 2: a 50-high tile gets 1 (background 48), a
		// 200-high tile gets 2.
		float t_padding=bb_math.g_Min2(2.f,p_height()*0.02f);
		m_bg.p_setSize(p_width()-t_padding*2.f,p_height()-t_padding*2.f,true,true);
		String t_sample;
		// A sample glyph, chosen by language id, is measured to find a font scale that fits the
		// tile, and the real letter is restored afterwards.
		if(bb_director.g_uiLanguageId==2)
		{
			t_sample="\u0428";
		}else
		{
			if(bb_director.g_uiLanguageId<7)
			{
				t_sample="W";
			}else
			{
				t_sample="\u4E09";
			}
		}
		m_letterLabel.p_setText2(t_sample,"");
		// The scale is the smallest of three fits: 8% of device height, 95% of tile width and 90%
		// of tile height. For device height 1000, a 40x40 sample and a 60x60 tile these are 2,
		// 1.425 and 1.35, so 1.35 is used.
		float t_fontScale=bb_math.g_Min2(bb_app.g_DeviceHeight()*0.08f/m_letterLabel.p_height(),p_width()*0.95f/m_letterLabel.p_width());
		t_fontScale=bb_math.g_Min2(t_fontScale,p_height()*0.9f/m_letterLabel.p_height());
		m_letterLabel.p_resizeBy2(t_fontScale,true,true);
		m_letterLabel.p_setText2(m_letter,"");
	}
	public final void p_cleanup()
	{
		for(int t_i=0;t_i<2;t_i=t_i+1)
		{
			m_wordData[t_i]=null;
			m_letterIndex[t_i]=-1;
		}
		m_letter="";
		m_letterLabel.p_setText2("","");
		m_isLetterLocked=false;
		m_correctLetter="";
		if(c_ImageManager.m_isNightMode)
		{
			m_regularBgColor=c_UIGraphics.m_COLOR_GREY_128;
		}else
		{
			m_regularBgColor=c_UIGraphics.m_COLOR_GREY_192;
		}
		m_bg.p_setColor2(m_regularBgColor);
		p_visible2(false);
	}
	/**
	 * Compares references; a null argument matches an empty slot.
	 */
	public final int p_getWordDataIndex(c_WordData t_word)
	{
		for(int t_i=0;t_i<2;t_i=t_i+1)
		{
			if(m_wordData[t_i]==t_word)
			{
				return t_i;
			}
		}
		return -1;
	}
	/**
	 * The number label shows the 1-based position of this letter in the focused word; a word not
	 * on this tile gives -1 and leaves the label unchanged.
	 */
	public final void p_setFocusTo(c_WordData t_word)
	{
		if(t_word==null)
		{
			m_focusedWordDataIndex=-1;
		}else
		{
			m_focusedWordDataIndex=p_getWordDataIndex(t_word);
		}
		if(m_numberLabel!=null)
		{
			if(m_focusedWordDataIndex>=0)
			{
				m_numberLabel.p_setText2(""+(m_letterIndex[m_focusedWordDataIndex]+1),"");
			}
		}
	}
	public final void p_setLetter(String t_s)
	{
		m_letter=t_s;
		// A space is drawn as a visible placeholder glyph, while m_letter keeps " " so p_isEmpty
		// stays false.
		if(t_s.compareTo(" ")==0)
		{
			m_letterLabel.p_setText2("\u2423","");
		}else
		{
			m_letterLabel.p_setText2(t_s,"");
		}
	}
	/**
	 * The tile locks when any attached word is solved or has a nonzero status at this letter, and
	 * it then shows the correct letter; otherwise it unlocks and keeps what was typed.
	 */
	public final void p_checkLetterStatus()
	{
		for(int t_i=0;t_i<2;t_i=t_i+1)
		{
			if(m_wordData[t_i]!=null)
			{
				if(m_wordData[t_i].p_isSolved() || m_wordData[t_i].m_letterStatus[m_letterIndex[t_i]]!=0)
				{
					m_isLetterLocked=true;
					p_setLetter(m_correctLetter);
					return;
				}
			}
		}
		m_isLetterLocked=false;
	}
	public final void p_initWith3(c_WordData t_word,int t_ID)
	{
		p_cleanup();
		m_wordData[0]=t_word;
		m_letterIndex[0]=t_ID;
		// The correct letter is the single character at t_ID in the word.
		m_correctLetter=bb_std_lang.slice(t_word.m_word,t_ID,t_ID+1);
		p_setFocusTo(null);
		p_visible2(true);
		p_checkLetterStatus();
	}
	/**
	 * Needs slot 0 to be set by p_initWith3 first. Both words get the higher of their two statuses
	 * for this shared letter: statuses 0 and 2 become 2 in each word, which then locks the tile.
	 */
	public final void p_addWordData(c_WordData t_word,int t_ID)
	{
		m_wordData[1]=t_word;
		m_letterIndex[1]=t_ID;
		int t_highestStatus=bb_math.g_Max(m_wordData[0].m_letterStatus[m_letterIndex[0]],m_wordData[1].m_letterStatus[m_letterIndex[1]]);
		for(int t_i=0;t_i<2;t_i=t_i+1)
		{
			m_wordData[t_i].m_letterStatus[m_letterIndex[t_i]]=t_highestStatus;
		}
		p_checkLetterStatus();
	}
	public final boolean p_isInFocus()
	{
		return !(m_focusedWordDataIndex<0);
	}
	/**
	 * Focused tiles turn one of two yellows depending on the lock; unfocused tiles take the
	 * regular colour and hide the cursor. The number label is shown only while in focus.
	 */
	public final void p_updateAppearance()
	{
		if(p_isInFocus())
		{
			if(m_isLetterLocked)
			{
				m_bg.p_setColor2(c_ImageManager.m_COLOR_D_YELLOW_2);
			}else
			{
				m_bg.p_setColor2(c_ImageManager.m_COLOR_D_YELLOW);
			}
		}else
		{
			m_bg.p_setColor2(m_regularBgColor);
			m_cursor.p_visible2(false);
		}
		if(m_numberLabel!=null)
		{
			m_numberLabel.p_visible2(p_isInFocus());
		}
	}
	/**
	 * Reuses a single timer, which is added to the node only if absent and then re-armed, and
	 * restarts the flash count. Switching off removes the timer and restores the normal colours.
	 */
	public final void p_flashOnError(boolean t_on)
	{
		if(t_on)
		{
			if(m_flashTimer==null)
			{
				m_flashTimer=(new c_TimerAction()).m_TimerAction_new(100,0,this,true);
			}else
			{
				m_flashTimer.p_reset();
			}
			if(!p_hasAction(m_flashTimer))
			{
				p_addAction(m_flashTimer);
			}
			m_flashTimer.p_init4(100,0,this,true);
			m_flashCount=0;
		}else
		{
			p_removeAction(m_flashTimer);
			p_updateAppearance();
		}
	}
	public final void p_setRegularBgColor(int[] t_newColor)
	{
		m_regularBgColor=t_newColor;
		p_updateAppearance();
	}
	/**
	 * A null argument matches an empty slot.
	 */
	public final boolean p_hasWordData(c_WordData t_wordData)
	{
		for(int t_i=0;t_i<bb_std_lang.length(m_wordData);t_i=t_i+1)
		{
			if(t_wordData==m_wordData[t_i])
			{
				return true;
			}
		}
		return false;
	}
	/**
	 * Returns the first slot not holding the given word, so a tile with one word returns the empty
	 * slot 1 (null). A word not on the tile returns slot 0.
	 */
	public final c_WordData p_getOtherWordData(c_WordData t_wordData)
	{
		for(int t_i=0;t_i<bb_std_lang.length(m_wordData);t_i=t_i+1)
		{
			if(m_wordData[t_i]!=t_wordData)
			{
				return m_wordData[t_i];
			}
		}
		return null;
	}
	/**
	 * Returns the preferred slot unless it is empty or solved, in which case it returns the other
	 * slot, then switches the preference. Starting at 0, the first call returns slot 0 and the
	 * next prefers slot 1.
	 */
	public final c_WordData p_cycleWordData()
	{
		c_WordData t_toReturn=m_wordData[m_wordDataToHighlight];
		if(t_toReturn==null || t_toReturn.p_isSolved())
		{
			t_toReturn=m_wordData[bb_utilities.g_wrapNumber(m_wordDataToHighlight+1,0,1)];
		}
		m_wordDataToHighlight=bb_utilities.g_wrapNumber(m_wordDataToHighlight+1,0,1);
		return t_toReturn;
	}
	public final boolean p_isEmpty()
	{
		return (m_letter.length()==0);
	}
	/**
	 * Locks the tile, shows the correct letter and tells each attached word to reveal its letter
	 * at this tile's index.
	 */
	public final void p_setAsRevealed()
	{
		m_isLetterLocked=true;
		p_setLetter(m_correctLetter);
		for(int t_i=0;t_i<bb_std_lang.length(m_wordData);t_i=t_i+1)
		{
			if(m_wordData[t_i]!=null)
			{
				m_wordData[t_i].p_revealLetter(m_letterIndex[t_i]);
			}
		}
		p_updateAppearance();
	}
	public final void p_onActionComplete(c_Action t_action,c_Node2d t_source)
	{
		// Even counts paint red and odd counts restore the normal look. Counts 0 to 9 give ten
		// steps, five of them red, and the next completion ends the flash.
		if(m_flashCount>=10)
		{
			p_flashOnError(false);
		}else
		{
			if(m_flashCount%2==0)
			{
				m_bg.p_setColor2(c_ImageManager.m_COLOR_D_RED);
			}else
			{
				p_updateAppearance();
			}
			m_flashCount+=1;
		}
	}
}
