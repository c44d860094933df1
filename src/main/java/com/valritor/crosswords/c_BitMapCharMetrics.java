package com.valritor.crosswords;

/**
 * Where a glyph is drawn from the pen position, its visible size, and the advance to the next
 * glyph.
 */
class c_BitMapCharMetrics{
	c_DrawingPoint m_drawingOffset;
	c_DrawingPoint m_drawingSize;
	/**
	 * The advance to the next glyph, kept apart from the visible width in m_drawingSize.
	 */
	float m_drawingWidth;
	public c_BitMapCharMetrics(){
		m_drawingOffset=new c_DrawingPoint().m_DrawingPoint_new2();
		m_drawingSize=new c_DrawingPoint().m_DrawingPoint_new2();
		m_drawingWidth=0.0f;
	}
}
