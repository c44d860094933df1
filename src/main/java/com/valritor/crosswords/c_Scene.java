/*
 * Root node that fills the device screen, owns a viewport child and routes input. Input goes only
 * to the last receiver in its list. Drawing shifts everything by the negative viewport offset, so
 * moving the viewport scrolls the content.
 */
package com.valritor.crosswords;

class c_Scene extends c_Node2d implements c_IUserInputReceiver{
	c_ArrayList4 m__inputReceivers = new c_ArrayList4().m_ArrayList_new();
	c_Viewport m_viewport = null;
	float m_minViewportX = -999999.0F;
	float m_maxViewportX = 999999.0F;
	float m_minViewportY = -999999.0F;
	float m_maxViewportY = 999999.0F;

	@Override
	public boolean p_receiveInput(){
		// Only the newest receiver gets input, which blocks all earlier ones. A non-empty list
		// reports the input as consumed even when that receiver is null or ignores it.
		if(m__inputReceivers.p_Size() > 0){
			c_IUserInputReceiver executor = m__inputReceivers.p_GetLast();
			if(executor != null){
				executor.p_receiveInput();
			}
			return true;
		} else{
			return false;
		}
	}

	@Override
	public final void p_draw(){
		// The translation is undone after drawing, so whatever is drawn next isn't offset by the
		// viewport position.
		bb_graphics.g_Translate(-m_viewport.p_x(), -m_viewport.p_y());
		super.p_draw();
		bb_graphics.g_Translate(m_viewport.p_x(), m_viewport.p_y());
	}

	public final c_Scene m_Scene_new(){
		super.m_Node2d_new();
		// Children are not scaled when the scene is sized to the device.
		p_setSize(bb_app.g_DeviceWidth(), bb_app.g_DeviceHeight(), false, true);
		p_setAnchorPoint(0.0F, 0.0F);
		p_setPosition(0.0F, 0.0F);
		p_setScene(this);
		m_viewport = new c_Viewport().m_Viewport_new();
		p_addChild2(m_viewport, 999999);
		m_viewport.p_setPosition(0.0F, 0.0F);
		return this;
	}

	public final float p_safeBottomY(){
		// Safe bottom is measured from the viewport's height, so the safe values follow the
		// viewport rather than the scene's own size.
		return m_viewport.p_height() - c_UIGraphics.m_SAFE_BOTTOM();
	}

	public final float p_safeTopY(){
		return c_UIGraphics.m_SAFE_TOP();
	}

	public final float p_safeHeight(){
		return p_safeBottomY() - p_safeTopY();
	}

	public final void p_onCreate(){
	}

	public boolean p_onResume(){
		return true;
	}

	public final boolean p_onPause(){
		return true;
	}

	public final void p_onLayoutChanged(){
	}

	public final void p_onDestroy(){
	}
}
