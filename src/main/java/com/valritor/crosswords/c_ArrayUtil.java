/*
 * Two int arrays are equal only when their lengths and every element match in order.
 */
package com.valritor.crosswords;

class c_ArrayUtil{
	public static boolean m_areEqual(int[] t_a,int[] t_b){
		if(bb_std_lang.length(t_a)!=bb_std_lang.length(t_b)){
			return false;
		}
		for(int t_i=0;t_i<bb_std_lang.length(t_a);t_i=t_i+1){
			if(t_a[t_i]!=t_b[t_i]){
				return false;
			}
		}
		return true;
	}
}
