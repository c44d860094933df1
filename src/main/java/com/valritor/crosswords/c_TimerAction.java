/*
 * An action that adds each step's milliseconds to an elapsed count. Once the count reaches the
 * delay, it notifies its receiver and queues any next action on the next node. A repeated timer
 * then resets and keeps running, while a one-shot timer reports that it is done.
 */
package com.valritor.crosswords;

class c_TimerAction extends c_Action{
	int m__delay;
	c_IActionCallback m__callbackReceiver;
	int m__timerId;
	boolean m__isRepeated;
	int m__elapsedTime;
	public c_TimerAction(){
		m__delay=0;
		m__callbackReceiver=null;
		m__timerId=0;
		m__isRepeated=false;
		m__elapsedTime=0;
	}
	public final void p_init4(int t_delay,int t_timerId,c_IActionCallback t_callbackReceiver,boolean t_isRepeated){
		this.m__delay=t_delay;
		this.m__callbackReceiver=t_callbackReceiver;
		this.m__timerId=t_timerId;
		this.m__isRepeated=t_isRepeated;
	}
	public final c_TimerAction m_TimerAction_new(int t_delay,int t_timerId,c_IActionCallback t_callbackReceiver,boolean t_isRepeated){
		super.m_Action_new();
		p_init4(t_delay,t_timerId,t_callbackReceiver,t_isRepeated);
		return this;
	}
	public final c_TimerAction m_TimerAction_new2(){
		super.m_Action_new();
		return this;
	}
	public final void p_onActivated(c_Node2d t_node){
		// Activation restarts the count, so a reused timer measures from the moment it is added.
		m__elapsedTime=0;
	}
	public final void p_reset(){
		m__elapsedTime=0;
	}
	public final boolean p_isDone(c_Node2d t_node,int t_dt){
		// The check uses >=, so a zero delay fires on the first check. A delay of 300 with 100 ms
		// steps fires once the elapsed time reaches 300.
		if( m__elapsedTime>=m__delay ){
			if( m__callbackReceiver!=null ){
				m__callbackReceiver.p_onActionComplete(this,t_node);
			}
			// The next action goes to p_nextNode(), as linked through p_setNextAction. c_Tile uses
			// this to start its contract step after the delay.
			if( p_nextAction()!=null ){
				p_nextNode().p_addAction(p_nextAction());
			}
			if( !((m__isRepeated)) ){
				return true;
			}else{
				// A repeated timer fires again after every delay interval. Any elapsed time beyond
				// the delay is dropped, because the reset sets the count to zero.
				p_reset();
			}
		}
		return false;
	}
	public final void p_doStep(c_Node2d t_node,int t_dt){
		m__elapsedTime+=t_dt;
	}
	public final void p_delay(int t_delay){
		m__delay=t_delay;
	}
	public final int p_delay2(){
		return m__delay;
	}
	public final int p_getId(){
		return m__timerId;
	}
}
