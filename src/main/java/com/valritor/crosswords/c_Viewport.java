/*
 * Viewport node anchored at its top-left corner whose size follows its scene.
 */
package com.valritor.crosswords;

//// Camera-like level viewport, position clamped to the scene's viewport bounds
//
class c_Viewport extends c_Node2d{
	
	public final c_Viewport m_Viewport_new(){
		super.m_Node2d_new();
		p_setAnchorPoint(0,0);
		return this;
	}
	
	public final void p_setPosition(float _x,float _y){
		// Requires an attached scene. Each axis is clamped to that scene's viewport bounds, so an
		// x of -50 with a minimum of 0 becomes 0.
		super.p_setPosition(bb_math.g_Clamp2(_x,p_scene().m_minViewportX,p_scene().m_maxViewportX),bb_math.g_Clamp2(_y,p_scene().m_minViewportY,p_scene().m_maxViewportY));
	}
	
	public final void p_setScene(c_Scene _scene){
		super.p_setScene(_scene);
		// Resizing on attachment keeps the viewport the same size as the scene it moves across.
		this.p_setSize(_scene.p_width(),_scene.p_height(),true,true);
	}

}
