/*
 * Each activation runs one fade: p_onActivated takes the node's current alpha and restarts the
 * clock, p_doStep adds the frame's milliseconds and sets the blended alpha, and p_isDone, once
 * time is used up, sets the exact final alpha, queues any next action and calls the callback.
 */
package com.valritor.crosswords;

/**
 * Fades a node and its children from their alpha at the start to a final alpha, linearly over a
 * time given in seconds.
 */
class c_FadeAction extends c_Action{
	float m__finalAlpha=0.0f;
	int m__timeMs=0;
	c_IActionCallback m__callbackReceiver=null;
	float m__startAlpha=0.0f;
	int m__elapsedTime=0;
	public c_FadeAction(){
	}
	public final c_FadeAction m_FadeAction_new(float t_finalAlpha,float t_timeSeconds,c_IActionCallback t_callback){
		super.m_Action_new();
		m__finalAlpha=t_finalAlpha;
		// Truncated to whole milliseconds, so 0.25 s gives 250.
		m__timeMs=(int)(t_timeSeconds*1000.0f);
		m__callbackReceiver=t_callback;
		return this;
	}
	public final void p_onActivated(c_Node2d t_node){
		m__startAlpha=t_node.p_alpha();
		m__elapsedTime=0;
	}
	public final void p_doStep(c_Node2d t_node,int t_delta){
		m__elapsedTime+=t_delta;
		// A zero duration jumps straight to the end; 150 of 300 ms gives halfway.
		float t_f=m__timeMs>0?bb_math.g_Min2((float)m__elapsedTime/(float)m__timeMs,1.0f):1.0f;
		t_node.p_setAlpha(m__startAlpha+(m__finalAlpha-m__startAlpha)*t_f,true);
	}
	public final boolean p_isDone(c_Node2d t_node,int t_delta){
		if(m__elapsedTime<m__timeMs){
			return false;
		}
		t_node.p_setAlpha(m__finalAlpha,true);
		if(p_nextAction()!=null){
			p_nextNode().p_addAction(p_nextAction());
		}
		if(m__callbackReceiver!=null){
			m__callbackReceiver.p_onActionComplete(this,t_node);
		}
		return true;
	}
}
