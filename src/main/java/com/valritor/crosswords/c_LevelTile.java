/*
 * Lays out one row of the level list: a background node holding a colored circle with a lock or a
 * level picture, a numbered badge, and a two-row grid of puzzle icons on the side away from the
 * circle. The lock state comes from the progress manager. When unlocked, the icon statuses decide
 * completion and pick one icon to animate, and that icon gets a tap tutorial until both tutorial
 * flags are set. p_processTouchAt hit-tests taps against the icons and switches to the puzzle
 * scene.
 */
package com.valritor.crosswords;

class c_LevelTile extends c_Node2d{

	int m_index = 0;
	boolean m_isLocked = false;
	c_Node2d m_bg = null;
	c_ArrayList10 m_puzzleIcons = (new c_ArrayList10()).m_ArrayList_new();
	boolean m_isComplete = false;
	c_TutorialLayer m_tutorial = null;
	
	/**
	 * bgHeight is the full tile height; the visible background uses 90 percent of it, centered
	 * vertically.
	 */
	public final c_LevelTile m_LevelTile_new(int index, float levelTileWidth, float bgHeight, int[] bgColor, boolean isLeft){
		super.m_Node2d_new();
		m_index = index;
		p_setSize(levelTileWidth,bgHeight,true,true);
		// A level status of 0 means locked.
		m_isLocked = c_ProgressManager.m_getLevelStatus2(m_index) == 0;
		//bg
		m_bg = (new c_Node2d()).m_Node2d_new();
		m_bg.p_setSize(levelTileWidth,bgHeight*0.9f,true,true);
		m_bg.p_setPosition(levelTileWidth*0.5f,bgHeight*0.5f);
		p_addChild(m_bg);
		//bgIcon
		c_Sprite levelBgIcon = new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("nuts_circle_white_"+String.valueOf(256)+".png","",1,c_Image.m_DefaultFlags));
		levelBgIcon.p_setColor2(bgColor);
		levelBgIcon.p_setSize(m_bg.p_height()*0.85f,m_bg.p_height()*0.85f,true,true);
		// The circle's center is inset by half the background height from the left or the right
		// edge.
		if(isLeft){
			levelBgIcon.p_setPosition(m_bg.p_height()*0.5f,m_bg.p_height()*0.5f);
		}else{
			levelBgIcon.p_setPosition(levelTileWidth - m_bg.p_height()*0.5f,m_bg.p_height()*0.5f);
		}
		m_bg.p_addChild(levelBgIcon);
		//level icon: lock or level image
		c_Sprite levelIcon = null;
		if(m_isLocked){
			levelIcon = new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("images/lock.png","",1,c_Image.m_DefaultFlags));
			levelIcon.p_setSize(levelBgIcon.p_width()*0.35f,levelBgIcon.p_height()*0.35f,true,true);
		}else{
			// Pictures cycle through 20 files: index 23 gives 23 % 20 + 1 = 4, so t4.png.
			levelIcon = new c_Sprite().m_Sprite_new(bb_graphics.g_LoadImage("images/t"+String.valueOf(m_index % 20 + 1)+".png",1,c_Image.m_DefaultFlags));
			levelIcon.p_setSize(levelBgIcon.p_width()*0.65f,levelBgIcon.p_height()*0.65f,true,true);
			
		}
		levelIcon.p_setPosition(levelBgIcon.p_x(),levelBgIcon.p_y());
		m_bg.p_addChild(levelIcon);
		//levelNum badge
		c_Sprite levelNumBadge = (new c_Sprite()).m_Sprite_new(bb_director.g_imagePool.p_getCached("nuts_circle_white_"+String.valueOf(256)+".png","",1,c_Image.m_DefaultFlags));
		levelNumBadge.p_resizeBy2((levelBgIcon.p_height()*0.4f)/levelNumBadge.p_height(),true,true);
		levelNumBadge.p_setPosition(levelBgIcon.p_x()+levelBgIcon.p_width()*0.3f,levelBgIcon.p_y()+levelBgIcon.p_height()*0.3f);
		levelNumBadge.p_setColor2(bgColor);
		m_bg.p_addChild2(levelNumBadge,-1);
		c_Label levelNum = (new c_Label()).m_Label_new(String.valueOf(m_index+1),bb_uigraphics.g_boldFont,1,1,false,false,0,0,"");
		levelNum.p_resizeBy2(levelNumBadge.p_height()*0.5f/levelNum.p_height(),true,true);
		levelNum.p_setPosition(levelNumBadge.p_x()+levelNumBadge.p_width()*0.08f,levelNumBadge.p_y()+levelNumBadge.p_height()*0.08f);
		m_bg.p_addChild(levelNum);
		//list of puzzle icons
		c_ArrayList2 puzzleConfig = bb_.g_puzzleManager.p_getLevelConfig(m_index);
		// With a null or empty config no icons are built, no spotlight is chosen and m_isComplete
		// stays false.
		if(puzzleConfig != null && puzzleConfig.p_Size() != 0){
			c_Node2d puzzleIconSlot = (new c_Node2d()).m_Node2d_new();
			float slotHeight = m_bg.p_height() * 0.95f;
			// Width is half the puzzle count times half the slot height. For example, 6 puzzles
			// with slotHeight 100 give 3 * 50 = 150.
			puzzleIconSlot.p_setSize((puzzleConfig.p_Size() * 0.5f) * (slotHeight*0.5f),slotHeight,true,true);
			// The slot is anchored on the side opposite the circle, inset 15 percent of the
			// background height.
			if(isLeft){
				puzzleIconSlot.p_setAnchorPoint(1,0.5f);
				puzzleIconSlot.p_setPosition(m_bg.p_width() - m_bg.p_height()*0.15f,m_bg.p_height()*0.5f);
			}else{
				puzzleIconSlot.p_setAnchorPoint(0,0.5f);
				puzzleIconSlot.p_setPosition(m_bg.p_height()*0.15f,m_bg.p_height()*0.5f);
			}
			m_bg.p_addChild(puzzleIconSlot);
			c_PuzzleIcon puzzleIcon = null;
			// Columns are the puzzle count divided by two, rounded up: 5 puzzles give 3 columns.
			// The first row is filled before the second, so the rows hold 3 and 2, and the size
			// guard stops at the fifth icon.
			int numPuzzleColumns = puzzleConfig.p_Size() / 2 + puzzleConfig.p_Size() % 2;
			for(int j = 0;j < 2;j = j + 1){
				for(int i = 0;i < numPuzzleColumns;i = i + 1){
					if(m_puzzleIcons.p_Size() < puzzleConfig.p_Size()){
						puzzleIcon = (new c_PuzzleIcon()).m_PuzzleIcon_new(puzzleConfig.p_Get2(m_puzzleIcons.p_Size()),m_isLocked);
						// Each icon is scaled to half the slot height so that two rows fill it.
						puzzleIcon.p_resizeBy2((puzzleIconSlot.p_height()*0.5f)/puzzleIcon.p_height(),true,true);
						puzzleIcon.p_setAnchorPoint(0,0);
						puzzleIcon.p_setPosition(i*puzzleIcon.p_width(),j*puzzleIcon.p_height());
						puzzleIconSlot.p_addChild(puzzleIcon);
						m_puzzleIcons.p_Add8(puzzleIcon);
					}
				}
			}
			//check if level is complete
			c_PuzzleIcon spotlightIcon = null;
			// Completion needs every status to be 2. The first icon with status 1 becomes the
			// spotlight and ends the search. Until one is found, the status-0 icon with the fewest
			// tokens is kept, and on a tie the earlier icon wins.
			if(!m_isLocked){
				m_isComplete = true;
				boolean tileIsOpen = false;
				c_IEnumerator2 icons = m_puzzleIcons.p_ObjectEnumerator();
				while(icons.p_HasNext()){
					puzzleIcon = icons.p_NextObject();
					if(puzzleIcon.m_status != 2){
						m_isComplete = false;
					}
					if(!tileIsOpen){
						if(puzzleIcon.m_status == 1){
							//the level contains at least one open puzzle, spotlight the icon
							tileIsOpen = true;
							spotlightIcon = puzzleIcon;
						}else{
							if(puzzleIcon.m_status == 0){
								if(spotlightIcon == null || puzzleIcon.m_puzzleConfig.m_tokens < spotlightIcon.m_puzzleConfig.m_tokens){
									spotlightIcon = puzzleIcon;
								}
							}
						}
					}
				}
			}
			if(!m_isComplete){
				if(!m_isLocked){
					spotlightIcon.p_animate();
					// The tutorial shows while either stored flag is missing or false. Raising
					// this tile's z order keeps the overlay above the neighboring tiles.
					if(!bb_director.g_sharedPreferences.p_GetItem5("tut"+String.valueOf((int)(0)),false) || !bb_director.g_sharedPreferences.p_GetItem5("tut"+String.valueOf((int)(1)),false)){
						//tap tutorial on the spotlighted icon
						p_setZOrder(1);
						m_tutorial = (new c_TutorialLayer()).m_TutorialLayer_new(puzzleIconSlot.p_width(),puzzleIconSlot.p_height(),null);
						m_tutorial.p_setAnchorPoint(0,0);
						puzzleIconSlot.p_addChild(m_tutorial);
						m_tutorial.p_doTapAt(spotlightIcon.p_centerX(),spotlightIcon.p_centerY(),true);
					}
				}
			}
		}
		return this;
	}


	public final c_LevelTile m_LevelTile_new2(){
		super.m_Node2d_new();
		return this;
	}
	/**
	 * Only the first icon that contains the point is used. A puzzle with status 0 is set to 1 and
	 * saved before the scene switches, so it is recorded as started.
	 */
	public final boolean p_processTouchAt(float x,float y){
		//test: is the touch inside any puzzle icon
		if(m_isLocked){
			return false;
		}else{
			for(int i=0;i<m_puzzleIcons.p_Size();i=i+1){
				c_PuzzleIcon icon=m_puzzleIcons.p_Get2(i);
				if(icon.p_containsPoint(x,y)){
					c_PuzzleData puzzleData=bb_.g_puzzleManager.p_loadPuzzle(icon.m_puzzleConfig);
					if(puzzleData.m_status==0){
						puzzleData.m_status=1;
						puzzleData.p_save(true);
					}
					bb_director.g_replaceScene((new c_PuzzleScene()).m_PuzzleScene_new(puzzleData),true,true);
					return true;
				}
			}
			return false;
		}
	}
}
