/*
 * Lays out a two-row letter keyboard for the puzzle scene and keeps the tiles' statuses in step
 * with the current word. p_initWith deals the word's letters onto tiles and fills the rest with
 * random letters. Selection calls move tiles between statuses 0, 1 and 2, and p_syncWithWordData
 * rebuilds those statuses from the word. p_shuffle swaps tile contents and starts a staggered flip
 * that locks the scene's puzzle areas until the last tile reports back through p_onActionComplete.
 */
package com.valritor.crosswords;

class c_KeyboardArea extends c_Node2d implements c_IUserInputReceiver,c_IActionCallback
{
	c_IPuzzleScene m_puzzleScene;
	c_ArrayList12 m_tiles;
	c_HelpButton m_helpButton;
	c_Label m_infoLabel;
	boolean m_isLocked;
	public c_KeyboardArea(){
		m_puzzleScene=null;
		m_tiles=null;
		m_helpButton=null;
		m_infoLabel=null;
		m_isLocked=false;
	}
	public final c_KeyboardArea m_KeyboardArea_new(float t_width,float t_height,c_IPuzzleScene t_puzzleScene){
		super.m_Node2d_new();
		this.p_setSize(t_width,t_height,true,true);
		this.m_puzzleScene=t_puzzleScene;
		this.m_tiles=new c_ArrayList12().m_ArrayList_new();
		// Each row is half the area's height, and tiles are the smaller of one eighth of the width
		// and that row height. For example, width 600 and height 120 give tiles of 60 and an
		// offset of (600 - 480) / 2 = 60, which centres the eight columns.
		float t_maxTileWidth=this.p_height()/2.0f;
		float t_tileSize=bb_math.g_Min2(this.p_width()/8.0f,t_maxTileWidth);
		float t_xOffset=(this.p_width()-t_tileSize*8.0f)*0.5f;
		float t_borderSize=bb_math.g_Min2(2.0f,this.p_height()*0.02f);
		for(int t_y=0;t_y<2;t_y=t_y+1){
			for(int t_x=0;t_x<8;t_x=t_x+1){
				// The top-right slot holds the help button, so the list holds the top row's seven
				// tiles at indices 0 to 6, then the bottom row's eight at 7 to 14.
				if(t_y==0 && t_x==7){
					this.m_helpButton=new c_HelpButton().m_HelpButton_new(bb_director.g_imagePool.p_getCached("images/square_rounded.png","",1,c_Image.m_DefaultFlags),c_ImageManager.m_SQUARE_ROUNDED_SLICES,t_tileSize,t_maxTileWidth,t_borderSize,c_ImageManager.m_getCurrentPaletteColor(),bb_std_lang.emptyIntArray,false);
					this.m_helpButton.p_setAnchorPoint(0.0f,1.0f);
					this.m_helpButton.p_setPosition(t_xOffset+(float)t_x*t_tileSize,(float)(t_y+1)*t_maxTileWidth);
					this.p_addChild(this.m_helpButton);
				}else{
					c_Tile t_tile=new c_Tile().m_Tile_new(t_tileSize,t_maxTileWidth,t_borderSize,t_puzzleScene);
					t_tile.p_setPosition(t_xOffset+((float)t_x+0.5f)*t_tileSize,((float)t_y+0.5f)*t_maxTileWidth);
					this.m_tiles.p_Add10(t_tile);
					this.p_addChild(t_tile);
					t_tile.p_setStatus(3);
				}
			}
		}
		this.m_infoLabel=new c_Label().m_Label_new(c_UIText.m_nextLevelUnlocked[bb_director.g_uiLanguageId],bb_.g_thinFont,1.0f,1,false,false,0.0f,0.0f,"");
		this.m_infoLabel.p_resizeBy2(bb_math.g_Min2(this.p_width()*0.8f/this.m_infoLabel.p_width(),this.p_height()*0.16f/this.m_infoLabel.p_height()),true,true);
		this.m_infoLabel.p_setAnchorPoint(0.5f,1.0f);
		this.m_infoLabel.p_setPosition(this.p_width()*0.5f,this.p_height()*0.03f);
		if(!c_ImageManager.m_isNightMode){
			this.m_infoLabel.p_setColor2(c_UIGraphics.m_COLOR_GREY_96);
		}
		this.m_infoLabel.p_visible2(false);
		this.p_addChild(this.m_infoLabel);
		return this;
	}
	public final c_KeyboardArea m_KeyboardArea_new2(){
		super.m_Node2d_new();
		return this;
	}
	public final void p_initWith(c_WordData t_wordData){
		// Seeding from the first two character codes makes the same word always give the same
		// layout, and the previous seed is restored at the end; the word needs at least two
		// characters.
		int t_initialSeed=bb_random.g_Seed;
		bb_random.g_Seed=((int)t_wordData.m_word.charAt(0)+(int)t_wordData.m_word.charAt(1));
		for(int t_i=0;t_i<this.m_tiles.p_Size();t_i=t_i+1){
			this.m_tiles.p_Get2(t_i).p_setStatus(3);
		}
		for(int t_letter=0;t_letter<t_wordData.m_word.length();t_letter=t_letter+1){
			int t_tileIndex=(int)bb_random.g_Rnd3((float)this.m_tiles.p_Size());
			// Probes forward from the random pick to the next tile still at status 3, wrapping at
			// the end of the list. The loop only ends while such a tile remains, so the word must
			// be no longer than the tile count.
			while(this.m_tiles.p_Get2(t_tileIndex).m_status!=3){
				t_tileIndex+=1;
				t_tileIndex=bb_utilities.g_wrapNumber(t_tileIndex,0,this.m_tiles.p_Size()-1);
			}
			c_Tile t_tile=this.m_tiles.p_Get2(t_tileIndex);
			t_tile.p_setLetter(bb_std_lang.slice(t_wordData.m_word,t_letter,t_letter+1));
			int t_3=t_wordData.m_letterStatus[t_letter];
			// Letter status 0 gives a free tile and 1 a tile at status 2; any other value leaves
			// the tile at 3, so the filler pass below replaces its letter.
			if(t_3==0){
				t_tile.p_setStatus(0);
			}else{
				if(t_3==1){
					t_tile.p_setStatus(2);
				}
			}
		}
		for(int t_i2=0;t_i2<this.m_tiles.p_Size();t_i2=t_i2+1){
			c_Tile t_t=this.m_tiles.p_Get2(t_i2);
			if(t_t.m_status==3){
				if(bb_director.g_uiLanguageId==2){
					t_t.p_setLetter(c_Letters.m_getRandomLetter("ru",true));
				}else{
					t_t.p_setLetter(c_Letters.m_getRandomLetter("en",true));
				}
				t_t.p_setStatus(0);
			}
		}
		bb_random.g_Seed=t_initialSeed;
	}
	public final void p_setLocked(boolean t_v){
		this.m_isLocked=t_v;
	}
	public final boolean p_receiveInput(){
		if(this.m_isLocked){
			return false;
		}
		if(bb_input.g_TouchHit(0)!=0){
			if(this.m_helpButton.p_receiveInput()){
				this.m_puzzleScene.p_showHelpDialog();
				bb_director.g_soundManager.p_playSound(0,-1,1.0f);
				return true;
			}
			for(int t_i=0;t_i<this.m_tiles.p_Size();t_i=t_i+1){
				if(this.m_tiles.p_Get2(t_i).p_receiveInput()){
					return true;
				}
			}
		}
		return false;
	}
	public final void p_setSelected(String t_letter,boolean t_selected,boolean t_right){
		for(int t_i=0;t_i<this.m_tiles.p_Size();t_i=t_i+1){
			c_Tile t_tile=this.m_tiles.p_Get2(t_i);
			if(t_tile.m_status==3){
				continue;
			}
			// Only the first matching tile in the required state changes, so with a repeated
			// letter each call moves one tile. Selecting needs status 0 and gives 2 when right or
			// 1 otherwise; deselecting returns a status 1 tile to 0.
			if(t_tile.m_letter.compareTo(t_letter)==0){
				if(t_selected){
					if(t_tile.m_status==0){
						if(t_right){
							t_tile.p_setStatus(2);
						}else{
							t_tile.p_setStatus(1);
						}
						break;
					}
				}else{
					if(t_tile.m_status==1){
						t_tile.p_setStatus(0);
						break;
					}
				}
			}
		}
	}
	public final void p_clearSelection(){
		for(int t_i=0;t_i<this.m_tiles.p_Size();t_i=t_i+1){
			c_Tile t_t=this.m_tiles.p_Get2(t_i);
			if(t_t.m_status==1){
				t_t.p_setStatus(0);
			}
		}
	}
	public final void p_syncWithWordData(c_WordData t_wordData){
		this.p_clearSelection();
		// t_checked pairs each word position with at most one tile, so duplicate letters match
		// one-to-one, and both loops need m_letterStatus as long as the word. For "BOOK" with both
		// O positions at status 1 and one O tile at 2, the first pass pairs that tile with
		// position 1, and the second marks a free O tile for position 2.
		boolean[] t_checked=new boolean[t_wordData.m_word.length()];
		for(int t_i=0;t_i<this.m_tiles.p_Size();t_i=t_i+1){
			c_Tile t_t=this.m_tiles.p_Get2(t_i);
			if(t_t.m_status==2){
				boolean t_found=false;
				for(int t_j=0;t_j<t_wordData.m_word.length();t_j=t_j+1){
					if(!t_checked[t_j] && t_wordData.m_letterStatus[t_j]==1){
						if(t_t.m_letter.compareTo(bb_std_lang.slice(t_wordData.m_word,t_j,t_j+1))==0){
							t_found=true;
							t_checked[t_j]=true;
							break;
						}
					}
				}
				if(!t_found){
					t_t.p_setStatus(0);
				}
			}
		}
		for(int t_i2=0;t_i2<bb_std_lang.length(t_wordData.m_letterStatus);t_i2=t_i2+1){
			if(t_checked[t_i2]){
				continue;
			}
			if(t_wordData.m_letterStatus[t_i2]==1){
				for(int t_j2=0;t_j2<this.m_tiles.p_Size();t_j2=t_j2+1){
					c_Tile t_t2=this.m_tiles.p_Get2(t_j2);
					if(t_t2.m_status==0){
						if(t_t2.m_letter.compareTo(bb_std_lang.slice(t_wordData.m_word,t_i2,t_i2+1))==0){
							t_t2.p_setStatus(2);
							break;
						}
					}
				}
			}
		}
	}
	public final void p_startFlipAnimation(){
		boolean t_started=false;
		int t_newCount=1;
		int t_index=0;
		// walks the tiles diagonally until the index runs past the last tile
		for(int t_x=0;;t_x=t_x+1){
			for(int t_y=0;t_y<t_newCount;t_y=t_y+1){
				// t_newCount is 1 for the first column and 2 after it. So x = 0 visits only index
				// 0, x = 1 visits 1 and 8 with delay 100, and index 7 is first reached at x = 7.
				// At x = 8, index 8 is skipped as already started and index 15 ends the walk.
				t_index=t_y*7+t_x;
				if(t_index>=this.m_tiles.p_Size()){
					if(t_started){
						// Locks only if some tile started, then clears m_isInAnimation, which
						// served only to skip tiles revisited during this walk.
						this.m_puzzleScene.p_lockPuzzleAreas(true);
						for(int t_i=0;t_i<this.m_tiles.p_Size();t_i=t_i+1){
							this.m_tiles.p_Get2(t_i).m_isInAnimation=false;
						}
					}
					return;
				}
				c_Tile t_t=this.m_tiles.p_Get2(t_index);
				if(!t_t.m_isInAnimation){
					// Only the last tile gets this class as its callback, so the unlock in
					// p_onActionComplete waits on that tile's animation.
					if(t_index==this.m_tiles.p_Size()-1){
						t_t.p_animate2(t_x*100,this);
					}else{
						t_t.p_animate2(t_x*100,null);
					}
					t_t.m_isInAnimation=true;
					t_started=true;
				}
			}
			t_newCount=t_newCount+1;
			t_newCount=bb_math.g_Clamp(t_newCount,0,2);
		}
	}
	public final void p_shuffle(){
		for(int t_i=0;t_i<this.m_tiles.p_Size();t_i=t_i+1){
			this.m_tiles.p_Get2(t_i).m_isShuffled=false;
		}
		for(int t_i2=0;t_i2<this.m_tiles.p_Size()-1;t_i2=t_i2+1){
			c_Tile t_t1=this.m_tiles.p_Get2(t_i2);
			if(t_t1.m_isShuffled){
				continue;
			}
			int t_startIndex=t_i2+1;
			// Each unswapped tile picks a random partner after itself and probes forward to the
			// next unswapped one. If none remains before the end, the tile keeps its content, so
			// each tile is swapped at most once.
			int t_targetIndex=(int)bb_random.g_Rnd2((float)t_startIndex,(float)this.m_tiles.p_Size());
			c_Tile t_t2=null;
			while(t_targetIndex<this.m_tiles.p_Size() && t_t2==null){
				t_t2=this.m_tiles.p_Get2(t_targetIndex);
				if(t_t2.m_isShuffled){
					t_t2=null;
					t_targetIndex+=1;
				}
			}
			if(t_t2!=null){
				t_t1.p_swapContentWith(t_t2);
				t_t1.m_isShuffled=true;
				t_t2.m_isShuffled=true;
			}
		}
		bb_director.g_soundManager.p_playSound(2,-1,1.0f);
		this.p_startFlipAnimation();
	}
	public final void p_onActionComplete(c_Action t_action,c_Node2d t_node){
		c_Tile t_tile=bb_std_lang.as(c_Tile.class,t_node);
		if(t_tile!=null){
			this.m_puzzleScene.p_lockPuzzleAreas(false);
		}
	}
}
