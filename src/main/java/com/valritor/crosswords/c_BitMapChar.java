package com.valritor.crosswords;

/**
 * One glyph of a c_BitmapFont: either a rectangle of a packed sheet or an image of its own, which
 * a minified font names here and loads on first draw.
 */
class c_BitMapChar{
	int m_packedFontIndex;
	c_DrawingPoint m_packedPosition;
	c_DrawingPoint m_packedSize;
	c_BitMapCharMetrics m_drawingMetrics;
	c_Image m_image;
	String m_imageResourceName;
	public c_BitMapChar(){
		m_packedFontIndex=0;
		m_packedPosition=new c_DrawingPoint().m_DrawingPoint_new2();
		m_packedSize=new c_DrawingPoint().m_DrawingPoint_new2();
		m_drawingMetrics=new c_BitMapCharMetrics();
		m_image=null;
		// An empty name means nothing to load, which p_CharImageLoaded counts as loaded.
		m_imageResourceName="";
	}
	public final c_BitMapChar m_BitMapChar_new(){
		return this;
	}
	public final void p_SetImageResourceName(String t_name){
		m_imageResourceName=t_name;
	}
	/**
	 * True once the image is loaded, and for glyphs with no image to load (packed ones).
	 */
	public final boolean p_CharImageLoaded(){
		return m_image!=null || m_imageResourceName.length()==0;
	}
	/**
	 * Loads the named image once, with the negated drawing offset as its handle as the font does
	 * for the glyphs it loads itself.
	 */
	public final void p_LoadCharImage(){
		if(p_CharImageLoaded()){
			return;
		}
		m_image=bb_graphics.g_LoadImage(m_imageResourceName,1,c_Image.m_DefaultFlags);
		// Cleared once loaded, so p_CharImageLoaded stays true.
		m_imageResourceName="";
		// An offset of (2,-5) gives a handle of (-2,5), putting the glyph's offset at the draw
		// point.
		m_image.p_SetHandle(-m_drawingMetrics.m_drawingOffset.m_x,-m_drawingMetrics.m_drawingOffset.m_y);
	}
}
