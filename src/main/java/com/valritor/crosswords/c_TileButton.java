/*
 * Lays out one c_LetterTile per character of a string, left to right and 1 unit apart, and colours
 * them. In all-yellow mode every tile is yellow with dark grey text. Otherwise the first tile is
 * red and the rest are yellow, all with white text.
 */
package com.valritor.crosswords;

class c_TileButton extends c_Node2d{
	boolean m_isAllYellow;
	public c_TileButton(){
		m_isAllYellow=false;
	}
	public final void p_updateTileColors(c_LetterTile t_tile,boolean t_isFirst){
		int[] t_tileBgColor=bb_std_lang.emptyIntArray;
		int[] t_textColor=bb_std_lang.emptyIntArray;
		if( m_isAllYellow ){
			t_tileBgColor=c_ImageManager.m_COLOR_D_YELLOW;
			t_textColor=c_UIGraphics.m_COLOR_GREY_64;
		}else{
			t_textColor=c_UIGraphics.m_COLOR_WHITE;
			if( t_isFirst ){
				t_tileBgColor=c_ImageManager.m_COLOR_D_RED;
			}else{
				t_tileBgColor=c_ImageManager.m_COLOR_D_YELLOW;
			}
		}
		t_tile.p_setColor2(t_tileBgColor);
		t_tile.m_letterLabel.p_setColor2(t_textColor);
	}
	public final c_TileButton m_TileButton_new(String t_text,boolean t_isAllYellow){
		super.m_Node2d_new();
		this.m_isAllYellow=t_isAllYellow;
		float t_x=0.0f;
		for(int t_i=0;t_i<t_text.length();t_i=t_i+1){
			c_LetterTile t_tile=(new c_LetterTile());
			// Each tile is created white, then recoloured by p_updateTileColors at the end of the
			// loop body.
			t_tile=t_tile.m_LetterTile_new(bb_std_lang.slice(t_text,t_i,t_i+1),new int[]{255,255,255},new int[]{255,255,255});
			t_tile.p_setAnchorPoint(0.0f,0.0f);
			t_tile.p_setPosition(t_x,0.0f);
			p_addChild(t_tile);
			// The node's width grows to the right edge of the latest tile. For example, tiles 30
			// wide give widths of 30, 61 and 92.
			p_setSize(t_x+t_tile.p_width(),t_tile.p_height(),false,false);
			t_x+=t_tile.p_width()+1.0f;
			p_updateTileColors(t_tile,t_i==0);
		}
		return this;
	}
	public final c_TileButton m_TileButton_new2(){
		super.m_Node2d_new();
		return this;
	}
	public final void p_updateColors(){
		// Re-applies the colours to the children. Index 0 counts as the first tile, and children
		// that are not c_LetterTile are skipped.
		for(int t_i=0;t_i<m_children.p_Size();t_i=t_i+1){
			c_LetterTile t_tile=bb_std_lang.as(c_LetterTile.class,m_children.p_Get2(t_i));
			if( t_tile!=null ){
				p_updateTileColors(t_tile,t_i==0);
			}
		}
	}
}
