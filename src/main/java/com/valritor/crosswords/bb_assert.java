package com.valritor.crosswords;

class bb_assert{
	static void g_AssertError(String t_msg){
		bb_std_lang.error(t_msg);
	}
	/**
	 * Fails with the message followed by the value when val is below expected.
	 */
	static void g_AssertGreaterThanOrEqualInt(int t_val,int t_expected,String t_msg){
		if(t_val<t_expected){
			// For example, message "count" with value -1 gives "count -1".
			g_AssertError(t_msg+" "+String.valueOf(t_val));
		}
	}
}
