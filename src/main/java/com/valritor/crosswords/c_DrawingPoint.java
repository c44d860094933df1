/*
 * A float 2D point, created at the origin and changed directly.
 */
package com.valritor.crosswords;

class c_DrawingPoint{
	float m_x;
	float m_y;
	public c_DrawingPoint(){
		m_x=0.0f;
		m_y=0.0f;
	}
	public final c_DrawingPoint m_DrawingPoint_new2(){
		return this;
	}
}
