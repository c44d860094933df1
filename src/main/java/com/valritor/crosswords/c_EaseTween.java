package com.valritor.crosswords;

/**
 * The non-linear eases of bb_tweening, chosen by their slot number.
 */
class c_EaseTween implements c_Tweener{
	int m_type=0;
	public final c_EaseTween m_EaseTween_new(int t_type){
		m_type=t_type;
		return this;
	}
	@Override
	public final float p_Do(float t_t,float t_b,float t_c,float t_d){
		// Share of the duration passed: t 250 of d 1000 gives 0.25.
		float t_p=t_t/t_d;
		if(m_type==14){
			// Sine out: fast at first, slowing into the end.
			return t_c*(float)Math.sin(t_p*Math.PI/2.0)+t_b;
		}
		// Elastic: a spring whose swings grow into the end (in) or die out after it (out), with a
		// period of 0.3 of the duration and the change as amplitude.
		if(t_p<=0.0f){
			return t_b;
		}
		if(t_p>=1.0f){
			return t_b+t_c;
		}
		if(m_type==22){
			t_p-=1.0f;
			return -t_c*(float)(Math.pow(2.0,10.0*t_p)*Math.sin((t_p-0.075)*2.0*Math.PI/0.3))+t_b;
		}
		// The 0.075 shift is a quarter period, so the sine starts at -1: at p 0 this gives -c+c+b
		// = b.
		return t_c*(float)(Math.pow(2.0,-10.0*t_p)*Math.sin((t_p-0.075)*2.0*Math.PI/0.3))+t_c+t_b;
	}
}
