package com.valritor.crosswords;

/**
 * Seeded pseudo-random numbers: each draw steps g_Seed by a linear congruential rule (mod 2^32),
 * so a given seed always gives the same sequence.
 */
class bb_random{
	static int g_Seed;
	/**
	 * A float in [0,1) from the seed's top 24 bits.
	 */
	public static float g_Rnd(){
		// Int overflow wraps silently, which gives the mod 2^32 step.
		g_Seed=g_Seed*1664525+1013904223;
		// The unsigned shift keeps 24 non-negative bits. 24 bits fit a float exactly, so the
		// result never rounds up to 1.
		return (float)(g_Seed>>>8)/16777216.0f;
	}
	public static float g_Rnd2(float t_low,float t_high){
		return g_Rnd3(t_high-t_low)+t_low;
	}
	public static float g_Rnd3(float t_range){
		return g_Rnd()*t_range;
	}
}
