/*
 * Pops a node in and out with a 250 ms scale animation and hides it when the user dismisses it.
 * p_show starts the animation, p_receiveInput calls p_show(false) on a dismiss gesture, and
 * p_onActionComplete ends the transition, setting visibility and then notifying m_callback after a
 * close.
 */
package com.valritor.crosswords;

class c_Callout extends c_Node2d implements c_IActionCallback, c_IUserInputReceiver {
	boolean m_closable = true;
	boolean m_isAnimating = false;
	boolean m_isOut = false;
	float m_originalHeight = .0f;
	c_ITutorialCallback m_callback = null;

	public final void p_show(boolean t_show) {
		// A second call while a scale is still running is ignored, so a show and a hide never
		// overlap.
		if(m_isAnimating) {return;}
		this.p_removeAllActions();
		m_isAnimating = true;
		m_isOut = !t_show;
		var t_outScale = 0.1f;
		if(t_show) {
			this.p_visible2(true);
			// Shrinks the node to a tenth of m_originalHeight, then scales it back up by 10. For
			// example, an original height of 200 starts at 20 and grows back to 200.
			this.p_resizeBy2((m_originalHeight*t_outScale)/this.p_height(),true, true);
			this.p_addAction(new c_ScaleAction().m_ScaleAction_new(1.0f/t_outScale, 250, this, 23));
		} else {
			this.p_addAction(new c_ScaleAction().m_ScaleAction_new(t_outScale, 250, this, 22));
		}
	}

	@Override public final boolean p_receiveInput() {
		if(p_visible() && this.m_closable &&
			(bb_input.g_KeyHit(27)!=0 ||
			(bb_input.g_JoyHit(6,0)!=0) ||
			(bb_director.g_activity.p_isBackPressed(false)) ||
			(bb_input.g_TouchHit(0)!=0 && this.p_containsPoint(bb_input.g_TouchX(0),bb_input.g_TouchY(0))))) {
			this.p_show(false);
			return true;
		}
		return false;
	}

	@Override public final void p_onActionComplete(c_Action t_thisAction, c_Node2d t_target) {
		m_isAnimating = false;
		// Hiding keeps the node visible until the shrink finishes, and only then turns it off.
		this.p_visible2(!m_isOut);
		if(m_isOut && m_callback!=null) {
			m_callback.p_onCalloutClosed();
		}
	}
}
