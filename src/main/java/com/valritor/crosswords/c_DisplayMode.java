/*
 * Holds no fields; m_DisplayMode_new returns the same instance without storing its arguments.
 */
package com.valritor.crosswords;

class c_DisplayMode{
	public c_DisplayMode(){
	}
	public final c_DisplayMode m_DisplayMode_new(int t_width,int t_height){
		return this;
	}
}
