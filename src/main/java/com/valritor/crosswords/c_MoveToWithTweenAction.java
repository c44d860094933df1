/*
 * Moves a node from wherever it stands when the action starts to a fixed destination over a set
 * number of milliseconds, following the tween curve picked by m__tween. The node drives it:
 * p_onActivated records the start point, each p_doStep adds the frame delta and sets the eased
 * position, and p_isDone ends the move, passes on any chained action and notifies the callback.
 */
package com.valritor.crosswords;

class c_MoveToWithTweenAction extends c_Action
{
	float m__destX;
	float m__destY;
	int m__timeMs;
	c_IActionCallback m__callbackReceiver;
	int m__tween;
	int m__elapsedTime;
	float m__startX;
	float m__startY;
	
	public final void p_init2(float t_x,float t_y,int t_timeMs,c_IActionCallback t_callback,int t_tween){
		this.m__destX=t_x;
		this.m__destY=t_y;
		this.m__timeMs=t_timeMs;
		this.m__callbackReceiver=t_callback;
		this.m__tween=t_tween;
		this.m_isDead=false;
	}
	public c_MoveToWithTweenAction m_MoveToWithTweenAction_new(float t_x,float t_y,int t_timeMs,
			c_IActionCallback t_callback,int t_tween){
		super.m_Action_new();
		this.p_init2(t_x, t_y, t_timeMs, t_callback, t_tween);
		return this;
	}
	public c_MoveToWithTweenAction m_MoveToWithTweenAction_new2(){
		super.m_Action_new();
		return this;
	}
	public final void p_onActivated(c_Node2d t_node){
		// Resetting elapsed time here lets the same action run again from a fresh start.
		m__elapsedTime=0;
		m__startX=t_node.p_x();
		m__startY=t_node.p_y();
	}
	public final boolean p_isDone(c_Node2d t_node,int t_){
		if(m__elapsedTime>=m__timeMs){
			// Elapsed time usually passes m__timeMs by part of a frame, so the exact destination
			// is set here rather than the last eased value.
			t_node.p_setPosition(m__destX,m__destY);
			if(p_nextAction()!=null){
				p_nextNode().p_addAction(p_nextAction());
			}
			//call the callback when done if we have one
			if(m__callbackReceiver!=null){
				m__callbackReceiver.p_onActionComplete(this,t_node);
			}
			return true;
		}else{
			return false;
		}
	}
	public final void p_doStep(c_Node2d t_node,int t_delta){
		m__elapsedTime+=t_delta;
		// The tween gets start and change, not start and end: moving from x 10 to x 50 passes
		// change 40.
		t_node.p_setPosition(bb_tweening.g_Tweening(m__tween,m__elapsedTime,m__startX,m__destX-m__startX,
			m__timeMs),bb_tweening.g_Tweening(m__tween,(float)(m__elapsedTime),m__startY,m__destY-m__startY,m__timeMs));
	}
}
