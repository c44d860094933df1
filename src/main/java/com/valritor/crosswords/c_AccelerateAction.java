package com.valritor.crosswords;

/**
 * Moves a node by its m_speed (pixels per second), which the acceleration changes each step
 * (pixels per second squared). The speed is kept within the speed bounds; at a position bound
 * the node stops there on that axis. Done once the node stands still.
 */
class c_AccelerateAction extends c_Action{
	float m__accelX=0.0f;
	float m__accelY=0.0f;
	c_IActionCallback m__callbackReceiver=null;
	float m__minSpeedX=-2000000.0f;
	float m__minSpeedY=-2000000.0f;
	float m__maxSpeedX=2000000.0f;
	float m__maxSpeedY=2000000.0f;
	float m__minX=-2000000.0f;
	float m__minY=-2000000.0f;
	float m__maxX=2000000.0f;
	float m__maxY=2000000.0f;
	public c_AccelerateAction(){
	}
	public final void p_init6(float t_accelX,float t_accelY){
		m__accelX=t_accelX;
		m__accelY=t_accelY;
	}
	public final c_AccelerateAction m_AccelerateAction_new(float t_accelX,float t_accelY,c_IActionCallback t_callback){
		super.m_Action_new();
		p_init6(t_accelX,t_accelY);
		m__callbackReceiver=t_callback;
		return this;
	}
	public final void p_setSpeedBounds(float t_minX,float t_minY,float t_maxX,float t_maxY){
		m__minSpeedX=t_minX;
		m__minSpeedY=t_minY;
		m__maxSpeedX=t_maxX;
		m__maxSpeedY=t_maxY;
	}
	public final void p_setPositionBounds(float t_minX,float t_minY,float t_maxX,float t_maxY){
		m__minX=t_minX;
		m__minY=t_minY;
		m__maxX=t_maxX;
		m__maxY=t_maxY;
	}
	/**
	 * Nothing to set up; the first step uses whatever speed the node already has.
	 */
	public final void p_onActivated(c_Node2d t_node){
	}
	public final void p_doStep(c_Node2d t_node,int t_delta){
		// t_delta is in ms. At 16 ms, t_s is 0.016, so an acceleration of 1000 adds 16 px/s.
		float t_s=(float)t_delta/1000.0f;
		// t_v is the node's own point, so the writes below change the node's speed.
		c_Point t_v=t_node.m_speed;
		// Speed is updated before the move, so this step already travels at the new speed.
		t_v.m_x=bb_math.g_Clamp2(t_v.m_x+m__accelX*t_s,m__minSpeedX,m__maxSpeedX);
		t_v.m_y=bb_math.g_Clamp2(t_v.m_y+m__accelY*t_s,m__minSpeedY,m__maxSpeedY);
		float t_x=t_node.p_x()+t_v.m_x*t_s;
		float t_y=t_node.p_y()+t_v.m_y*t_s;
		// Hitting a bound zeroes that axis's speed. Once both axes are blocked or still, p_isDone
		// can finish.
		if(t_x<m__minX || t_x>m__maxX){
			t_x=bb_math.g_Clamp2(t_x,m__minX,m__maxX);
			t_v.m_x=0.0f;
		}
		if(t_y<m__minY || t_y>m__maxY){
			t_y=bb_math.g_Clamp2(t_y,m__minY,m__maxY);
			t_v.m_y=0.0f;
		}
		t_node.p_setPosition(t_x,t_y);
	}
	public final boolean p_isDone(c_Node2d t_node,int t_delta){
		// Any nonzero axis keeps it running. A node that starts still with zero acceleration
		// finishes on the first check.
		if(t_node.m_speed.m_x!=0.0f || t_node.m_speed.m_y!=0.0f){
			return false;
		}
		if(p_nextAction()!=null){
			// The chained action is started before the callback runs.
			p_nextNode().p_addAction(p_nextAction());
		}
		if(m__callbackReceiver!=null){
			m__callbackReceiver.p_onActionComplete(this,t_node);
		}
		return true;
	}
}
