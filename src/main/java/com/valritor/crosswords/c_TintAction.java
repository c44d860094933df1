/*
 * Fades a sprite's colour linearly from a start RGB to a final RGB over a set duration. p_init7
 * precomputes a per-millisecond rate for each channel. p_doStep sets the interpolated colour from
 * the elapsed time. Once time runs out, p_isDone sets the final colour and notifies the receiver.
 * The node is treated as a c_Sprite.
 */
package com.valritor.crosswords;

class c_TintAction extends c_Action{
	int[] m__startColor;
	int[] m__finalColor;
	int m__timeMs;
	float[] m__rate;
	c_IActionCallback m__receiver;
	int m__elapsedTime;
	public c_TintAction(){
		m__startColor=bb_std_lang.emptyIntArray;
		m__finalColor=bb_std_lang.emptyIntArray;
		m__timeMs=0;
		// Three rates, one each for the red, green and blue channels.
		m__rate=new float[3];
		m__receiver=null;
		m__elapsedTime=0;
	}
	public final void p_init7(int[] t_startColor,int[] t_finalColor,float t_timeSeconds,c_IActionCallback t_receiver){
		m__startColor=t_startColor;
		m__finalColor=t_finalColor;
		// Seconds are converted to whole milliseconds by truncation, so 0.25 s gives 250.
		m__timeMs=(int)((t_timeSeconds)*1000.0f);
		//TDO: handle different number of color components
		for(int t_i=0;t_i<bb_std_lang.length(m__rate);t_i=t_i+1){
			// For example, a channel going from 0 to 200 over 250 ms gets a rate of 0.8 per
			// millisecond.
			m__rate[t_i]=((float)(m__finalColor[t_i]-m__startColor[t_i]))/((float)m__timeMs);
		}
		m__receiver=t_receiver;
	}
	public final c_TintAction m_TintAction_new(int[] t_startColor,int[] t_finalColor,float t_timeSeconds,c_IActionCallback t_receiver){
		super.m_Action_new();
		p_init7(t_startColor,t_finalColor,t_timeSeconds,t_receiver);
		return this;
	}
	public final c_TintAction m_TintAction_new2(){
		super.m_Action_new();
		return this;
	}
	public final void p_onActivated(c_Node2d t_node){
		m__elapsedTime=0;
	}
	public final boolean p_isDone(c_Node2d t_node,int t_dt){
		if( m__elapsedTime>=m__timeMs ){
			// The final colour is set exactly, because the truncated intermediate steps may stop
			// short of it.
			bb_std_lang.as(c_Sprite.class,t_node).p_setColor2(m__finalColor);
			if( m__receiver!=null ){
				m__receiver.p_onActionComplete(this,t_node);
			}
			return true;
		}
		return false;
	}
	public final void p_doStep(c_Node2d t_node,int t_dt){
		m__elapsedTime+=t_dt;
		c_Sprite t_spriteNode=bb_std_lang.as(c_Sprite.class,t_node);
		// Each channel is the start value plus the rate times the elapsed time, cast to int. For
		// example, after 100 ms at 0.8 per millisecond from 0, the channel is 80.
		t_spriteNode.p_setColor((int)(m__startColor[0]+m__rate[0]*(float)m__elapsedTime),(int)(m__startColor[1]+m__rate[1]*(float)m__elapsedTime),(int)(m__startColor[2]+m__rate[2]*(float)m__elapsedTime));
	}
}
