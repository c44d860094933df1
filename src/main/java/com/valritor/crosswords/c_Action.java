package com.valritor.crosswords;

/**
 * Something a node does over time. Each frame the node steps it (p_doStep, t_delta in
 * milliseconds), then asks p_isDone; p_onActivated runs when it is added to a node. A next action
 * is for the subclass to start, on its next node, when it finishes.
 */
abstract class c_Action{
	/**
	 * True while the action runs on no node (not yet added, removed or finished).
	 */
	boolean m_isDead=true;
	c_Node2d m_node=null;
	/**
	 * Null means nothing follows.
	 */
	c_Action m__nextAction=null;
	c_Node2d m__nextNode=null;
	public c_Action(){
	}
	public final c_Action m_Action_new(){
		return this;
	}
	/**
	 * Only stored here; a subclass hands t_action to t_node when it finishes.
	 */
	public final void p_setNextAction(c_Action t_action,c_Node2d t_node){
		m__nextAction=t_action;
		m__nextNode=t_node;
	}
	public final c_Action p_nextAction(){
		return m__nextAction;
	}
	public final c_Node2d p_nextNode(){
		return m__nextNode;
	}
	public abstract void p_onActivated(c_Node2d t_node);
	public abstract void p_doStep(c_Node2d t_node,int t_delta);
	public abstract boolean p_isDone(c_Node2d t_node,int t_delta);
}
