package com.valritor.crosswords;

class bb_utilities{
	/**
	 * Wraps into min..max, both included: one past max gives min, one below min gives max.
	 */
	public static int g_wrapNumber(int t_value,int t_min,int t_max){
		// t_max must be at least t_min, because a range of 0 throws ArithmeticException.
		int t_range=t_max-t_min+1;
		// Adding t_range before the second % corrects Java's negative remainders. With min 1 and
		// max 3: 4 gives 1, 0 gives 3, -5 gives 1.
		return ((t_value-t_min)%t_range+t_range)%t_range+t_min;
	}
	/**
	 * Fills "%1", "%2"... with the arguments in order (the highest first, so "%1" never eats the
	 * start of "%10").
	 */
	public static String g_formatString(String t_format,String[] t_args){
		for(int t_i=bb_std_lang.length(t_args)-1;t_i>=0;t_i=t_i-1){
			t_format=bb_std_lang.replace(t_format,"%"+String.valueOf(t_i+1),t_args[t_i]);
		}
		return t_format;
	}
	/**
	 * Minutes and seconds as "mm:ss", e.g. 4 and 5 give "04:05".
	 */
	public static String g_formatTime(int t_minutes,int t_seconds){
		// Pads to two digits only; 125 minutes prints as "125".
		return (t_minutes<10 ? "0" : "")+String.valueOf(t_minutes)+":"+(t_seconds<10 ? "0" : "")+String.valueOf(t_seconds);
	}
	/**
	 * Splits at every character of the delimiters; each delimiter becomes an item of its own when
	 * kept. Empty pieces are not added.
	 */
	public static c_StringArrayList g_splitString(String t_str,String t_delimiters,boolean t_keepDelimiters){
		c_StringArrayList t_result=(new c_StringArrayList()).m_StringArrayList_new();
		int t_start=0;
		for(int t_i=0;t_i<t_str.length();t_i=t_i+1){
			String t_c=t_str.substring(t_i,t_i+1);
			if(t_delimiters.indexOf(t_c)==-1){
				continue;
			}
			// Adjacent delimiters, or one at the start, would give an empty piece, so nothing is
			// added then.
			if(t_i>t_start){
				t_result.p_AddString(t_str.substring(t_start,t_i));
			}
			if(t_keepDelimiters){
				t_result.p_AddString(t_c);
			}
			t_start=t_i+1;
		}
		if(t_str.length()>t_start){
			t_result.p_AddString(t_str.substring(t_start));
		}
		return t_result;
	}
	public static float g_distanceBetween(float t_x1,float t_y1,float t_x2,float t_y2){
		float t_dx=t_x2-t_x1;
		float t_dy=t_y2-t_y1;
		return (float)Math.sqrt(t_dx*t_dx+t_dy*t_dy);
	}
	/**
	 * Degrees into 0 (included) to 360 (excluded), e.g. -90 gives 270.
	 */
	public static float g_normalizeAngle(float t_angle){
		// Java's % keeps the sign of the dividend, hence the fix-up for negatives. -450 gives -90,
		// then 270.
		t_angle=t_angle%360.0f;
		if(t_angle<0.0f){
			t_angle+=360.0f;
		}
		return t_angle;
	}
	public static void g_launchBrowser(String t_url){
		bb_app.g__game.OpenUrl(t_url);
	}
}
