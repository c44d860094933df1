package com.valritor.crosswords;

/**
 * Easing function that returns the value at time t, moving from b to b+c over duration d.
 */
interface c_Tweener{
	// t: time
	// b: base value
	// c: change in value
	// d: duration
	float p_Do(float t,float b,float c,float d );	
}
