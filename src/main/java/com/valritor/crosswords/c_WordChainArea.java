/*
 * Lays the puzzle's words out as one continuous snake of grid tiles and draws small arrows showing
 * the reading direction from each letter to the next. Tiles are pooled in a list and indexed by
 * row/column key in a map; re-initialising clears the map and cleans up every pooled tile, then
 * reuses them in order and creates new ones only when the pool runs short. The walk starts at row
 * 1, column 1 and runs horizontally; when the next cell is off the grid or holds a visible tile,
 * it takes one vertical step, and when that is blocked too it flips direction and steps back
 * horizontally. Each word starts on the cell where the previous word ended, so those tiles are
 * shared between two words.
 */
package com.valritor.crosswords;

class c_WordChainArea extends c_GridArea{
	public final c_WordChainArea m_WordChainArea_new(float t_width,float t_height,c_IPuzzleScene t_puzzleScene){
		super.m_GridArea_new2();
		this.m_puzzleScene = t_puzzleScene;
		p_setSize(t_width,t_height,true,true);
		this.m_tiles = new c_ArrayList13().m_ArrayList_new();
		this.m_tileMap = new c_StringMap6().m_StringMap_new();
		// Arrows sit in their own child layer with z-order 1, so clearing them never touches the
		// tiles.
		this.m_arrowLayer = new c_Node2d().m_Node2d_new();
		this.m_arrowLayer.p_setSize(t_width,t_height,true,true);
		this.m_arrowLayer.p_setAnchorPoint(0.0f,0.0f);
		p_addChild2(this.m_arrowLayer,1);
		return this;
	}
	public final c_WordChainArea m_WordChainArea_new2(){
		super.m_GridArea_new2();
		return this;
	}
	c_Node2d m_arrowLayer=null;
	/**
	 * Scales the triangle sprite so its height equals t_size, then rotates it by t_angle degrees
	 * around the given centre.
	 */
	public final void p_addArrowAt(float t_x,float t_y,float t_size,float t_angle){
		c_Sprite t_sprite=new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("images/triangle_rounded.png","",1,c_Image.m_DefaultFlags));
		t_sprite.p_resizeBy2(t_size/t_sprite.p_height(),true,true);
		t_sprite.p_setPosition(t_x,t_y);
		t_sprite.p_setAngle(t_angle);
		this.m_arrowLayer.p_addChild(t_sprite);
	}
	@Override
	public final c_WordData p_initWith2(c_PuzzleData t_puzzle){
		this.m_puzzleData=t_puzzle;
		this.m_tileMap.p_Clear();
		for(int t_i=0;t_i<this.m_tiles.p_Size();t_i=t_i+1){
			this.m_tiles.p_Get2(t_i).p_cleanup();
		}
		this.m_arrowLayer.p_removeAllChildren();
		// The tile size is the smallest of three limits: height over rows with a 2% margin, width
		// over columns, and 6.5% of device height. Example: a 600x1000 area with 8 columns, 10
		// rows and a 1920 device gives min(98, 75, 124.8) = 75.
		float t_gridSize=bb_math.g_Min2(bb_math.g_Min2(p_height()*0.98f/(float)t_puzzle.m_rows,p_width()/(float)t_puzzle.m_cols),(float)bb_app.g_DeviceHeight()*0.065f);
		// Centres the grid and offsets by half a tile because tiles are positioned by their
		// centre: with the numbers above, (600 - 8*75)*0.5 + 37.5 = 37.5.
		float t_mx=(p_width()-(float)t_puzzle.m_cols*t_gridSize)*0.5f+t_gridSize*0.5f;
		float t_my=(p_height()-(float)t_puzzle.m_rows*t_gridSize)*0.5f+t_gridSize*0.5f;
		c_GridTile t_tile=null;
		int t_tileIndex=0;
		// t_sign is +1 or -1 and sets both the horizontal heading and the direction of vertical
		// steps.
		int t_sign=1;
		int t_curCol=1;
		int t_curRow=1;
		boolean t_isHorizontal=true;
		for(int t_wordIndex=0;t_wordIndex<t_puzzle.m_wordList.p_Size();t_wordIndex=t_wordIndex+1){
			c_WordData t_word=t_puzzle.m_wordList.p_Get2(t_wordIndex);
			for(int t_i2=0;t_i2<t_word.m_word.length();t_i2=t_i2+1){
				String t_coord=p_makeMapKey(t_curRow,t_curCol);
				// An existing tile at this cell is a letter shared with an earlier word, usually
				// the last letter of the previous word.
				t_tile=this.m_tileMap.p_Get(t_coord);
				if(t_tile==null){
					if(t_tileIndex>=this.m_tiles.p_Size()){
						t_tile=new c_GridTile().m_GridTile_new(t_gridSize,t_gridSize,false,true);
						this.m_tiles.p_Add11(t_tile);
						p_addChild(t_tile);
					}else{
						t_tile=this.m_tiles.p_Get2(t_tileIndex);
						t_tile.p_setTileSize(t_gridSize,t_gridSize);
					}
					t_tile.p_initWith3(t_word,t_i2);
					t_tileIndex+=1;
					t_tile.p_setPosition(t_mx+t_gridSize*(float)(t_curCol-1),t_my+t_gridSize*(float)(t_curRow-1));
					this.m_tileMap.p_Set10(t_coord,t_tile);
				}else{
					t_tile.p_addWordData(t_word,t_i2);
				}
				t_tile.p_visible2(true);
				// First and last letters mark the joints between chained words, so they get a
				// darker grey in night mode and a lighter grey otherwise.
				if((t_i2==0 || t_i2==t_word.m_word.length()-1) && c_ImageManager.m_isNightMode){
					t_tile.p_setRegularBgColor(c_UIGraphics.m_COLOR_GREY_96);
				}else if((t_i2==0 || t_i2==t_word.m_word.length()-1) && !c_ImageManager.m_isNightMode){
					t_tile.p_setRegularBgColor(c_UIGraphics.m_COLOR_GREY_160);
				}
				// No move after a word's last letter, so the next word begins on this same cell.
				if(t_i2<t_word.m_word.length()-1){
					if(t_isHorizontal){
						int t_nextCol=t_curCol+t_sign;
						boolean t_hasObs=false;
						if(t_nextCol<1 || t_nextCol>t_puzzle.m_cols){
							t_hasObs=true;
						}else{
							c_GridTile t_nextToTile=this.m_tileMap.p_Get(p_makeMapKey(t_curRow,t_nextCol));
							if(t_nextToTile!=null && t_nextToTile.p_visible()){
								t_hasObs=true;
							}else{
								t_hasObs=false;
							}
						}
						if(t_hasObs){
							t_isHorizontal=false;
							t_curRow+=t_sign;
						}else{
							t_curCol=t_nextCol;
						}
					}else{
						int t_nextRow2=t_curRow+t_sign;
						boolean t_hasObs2=false;
						if(t_nextRow2<1 || t_nextRow2>t_puzzle.m_rows){
							t_hasObs2=true;
						}else{
							c_GridTile t_nextToTile2=this.m_tileMap.p_Get(p_makeMapKey(t_nextRow2,t_curCol));
							if(t_nextToTile2!=null && t_nextToTile2.p_visible()){
								t_hasObs2=true;
							}else{
								t_hasObs2=false;
							}
						}
						if(t_hasObs2){
							t_isHorizontal=true;
							// A blocked vertical step reverses the heading, so horizontal runs
							// alternate direction across the grid.
							t_sign=-t_sign;
							t_curCol+=t_sign;
						}else{
							t_curRow=t_nextRow2;
						}
					}
					if(t_isHorizontal){
						// The arrow goes midway between this tile and the next cell. Its angle is
						// -90 when heading right (sign 1) and 90 when heading left.
						p_addArrowAt((t_tile.p_x()+(t_mx+t_gridSize*(float)(t_curCol-1)))*0.5f,t_tile.p_y(),t_gridSize*0.25f,(float)(-t_sign*90));
					}else{
						// Vertical arrows get sign*90+90, giving 180 for sign 1 and 0 for sign -1.
						p_addArrowAt(t_tile.p_x(),(t_tile.p_y()+(t_my+t_gridSize*(float)(t_curRow-1)))*0.5f,t_gridSize*0.25f,(float)(t_sign*90+90));
					}
				}
			}
		}
		// Focuses the first unsolved word and returns whatever that sets as the focused word.
		p_setFocusTo(this.m_puzzleData.p_getNextUnsolvedWord(null));
		return this.m_focusedWordData;
	}
}
