/*
 * Linear easing, b + c*t/d: with t 2, d 4, b 10 and c 20 it gives 20.
 */
package com.valritor.crosswords;

class c_LinearTween implements c_Tweener{
	
	public final c_LinearTween m_LinearTween_new(){
		return this;
	}
	
	@Override
	public final float p_Do(float t,float b,float c,float d){
		return c*t/d+b;
	}
}
