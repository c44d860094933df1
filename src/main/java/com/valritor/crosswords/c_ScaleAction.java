/*
 * Animates a node's size from its size at activation to that size times a final scale, over a
 * fixed time with a chosen tween. Scales are relative to the width and height captured in
 * onActivated, so that call must come before any step. Each step advances the elapsed time and
 * tweens the scale from 1 toward the target. The done check sets the exact final size, queues any
 * chained action and notifies the callback.
 */
package com.valritor.crosswords;

class c_ScaleAction extends c_Action{
	float m__finalScaleX = 0.0F;
	float m__finalScaleY = 0.0F;
	int m__timeMs = 0;
	c_IActionCallback m__callbackReceiver = null;
	int m__tween = 0;
	boolean m__isLockedAspectRatio = false;
	float m__startWidth = 0.0F;
	float m__startHeight = 0.0F;
	int m__elapsedTime = 0;
	boolean m__scaleChildren = true;
	boolean m__repositionChildren = true;

	public final void p_init2(float finalScaleX, float finalScaleY, int timeMs, c_IActionCallback callback, int tween){
		m__finalScaleX = finalScaleX;
		m__finalScaleY = finalScaleY;
		m__timeMs = timeMs;
		m__callbackReceiver = callback;
		m__tween = tween;
		m__isLockedAspectRatio = false;
	}

	public final void p_init3(float finalScale, int timeMs, c_IActionCallback callback, int tween){
		p_init2(finalScale, finalScale, timeMs, callback, tween);
		// This is set after init2, which always clears it, so the uniform form makes doStep reuse
		// the X scale for Y.
		m__isLockedAspectRatio = true;
	}

	public final c_ScaleAction m_ScaleAction_new(float finalScale, int timeMs, c_IActionCallback callback, int tween){
		super.m_Action_new();
		p_init3(finalScale, timeMs, callback, tween);
		return this;
	}

	public final c_ScaleAction m_ScaleAction_new2(float finalScaleX, float finalScaleY, int timeMs, c_IActionCallback callback, int tween){
		super.m_Action_new();
		p_init2(finalScaleX, finalScaleY, timeMs, callback, tween);
		return this;
	}

	public final c_ScaleAction m_ScaleAction_new3(){
		super.m_Action_new();
		return this;
	}

	@Override
	public final void p_onActivated(c_Node2d node){
		m__startWidth = node.p_width();
		m__startHeight = node.p_height();
		m__elapsedTime = 0;
	}

	public final void p_setScale(c_Node2d node, float scaleX, float scaleY){
		// Both children flags default to true and nothing in this class changes them, so children
		// are scaled and repositioned along with the node.
		node.p_setSize(m__startWidth * scaleX, m__startHeight * scaleY, m__scaleChildren, m__repositionChildren);
	}

	@Override
	public final boolean p_isDone(c_Node2d node, int delta){
		if(m__elapsedTime >= m__timeMs){
			p_setScale(node, m__finalScaleX, m__finalScaleY);
			if(p_nextAction() != null){
				p_nextNode().p_addAction(p_nextAction());
			}
			if(m__callbackReceiver != null){
				m__callbackReceiver.p_onActionComplete(this, node);
			}
			return true;
		}
		return false;
	}

	@Override
	public final void p_doStep(c_Node2d node, int delta){
		m__elapsedTime += delta;
		// The tween starts at 1 and moves by finalScale - 1. For example, a final scale of 0.5
		// over 200 ms reaches 0.75 at 100 ms if the tween is linear.
		float scaleX = bb_tweening.g_Tweening(m__tween, m__elapsedTime, 1.0F, (m__finalScaleX - 1.0F), m__timeMs);
		// A zero or negative scale is clamped to 0.001, so shrinking toward 0 never gives the node
		// a zero or negative size mid-animation.
		if(scaleX <= 0.0F){
			scaleX = 0.001F;
		}
		float scaleY;
		if(m__isLockedAspectRatio == false){
			scaleY = bb_tweening.g_Tweening(m__tween, m__elapsedTime, 1.0F, (m__finalScaleY - 1.0F), m__timeMs);
			if(scaleY <= 0.0F){
				scaleY = 0.001F;
			}
		} else{
			scaleY = scaleX;
		}
		p_setScale(node, scaleX, scaleY);
	}
}
