package com.valritor.crosswords;

class bb_tweening{
	static boolean g_initialized;
	static c_Tweener[] g_TweenFunc;
	static float g_Bounce;
	static float g_Power;
	static float g_Amplitude;
	/**
	 * The value of ease number t_type at time t_t of t_d, going from t_b by t_c. The slots hold
	 * linear (0), then In, Out and InOut of each family: quad 1-3, cubic 4-6, quart 7-9,
	 * quint 10-12, sine 13-15, expo 16-18, circ 19-21, elastic 22-24, back 25-27, bounce 28-30.
	 * Only the eases the actions ask for are filled: 0, 14 (sine out), 22 and 23 (elastic in and
	 * out).
	 */
	public static float g_Tweening(int t_type,float t_t,float t_b,float t_c,float t_d){
		// Filled lazily on the first call. g_TweenFunc must already be an array of at least 24
		// slots.
		if(!g_initialized){
			g_TweenFunc[0]=(new c_LinearTween()).m_LinearTween_new();
			g_TweenFunc[14]=(new c_EaseTween()).m_EaseTween_new(14);
			g_TweenFunc[22]=(new c_EaseTween()).m_EaseTween_new(22);
			g_TweenFunc[23]=(new c_EaseTween()).m_EaseTween_new(23);
			g_initialized=true;
		}
		// t_type must name a filled slot; an empty one is null and the call fails on it.
		return g_TweenFunc[t_type].p_Do(t_t,t_b,t_c,t_d);
	}
}
