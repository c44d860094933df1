/*
 * XORs integer arrays with a string key whose characters are used from last to first, cycling.
 * Applying the operation twice with the same key restores the input, so decoding just calls
 * encoding.
 */
package com.valritor.crosswords;

class c_XORCipher{
	public static int[] m_encode(int[] t_clearData,String t_key){
		int[] t_cipherData=new int[bb_std_lang.length(t_clearData)];
		// The key must be non-empty. With key "abc" the characters used are c, b, a, c, b, a, and
		// so on.
		int t_keyIndex=t_key.length();
		for(int t_i=0;t_i<bb_std_lang.length(t_clearData);t_i=t_i+1){
			t_keyIndex-=1;
			t_cipherData[t_i]=t_clearData[t_i]^(int)t_key.charAt(t_keyIndex);
			if(t_keyIndex==0){
				t_keyIndex=t_key.length();
			}
		}
		return t_cipherData;
	}
	/**
	 * Default key for the one-argument variants; it must be set before they are called.
	 */
	static String m_keyq;
	public static int[] m_encode2(int[] t_clearData){
		return c_XORCipher.m_encode(t_clearData,c_XORCipher.m_keyq);
	}
	public static int[] m_decode(int[] t_cipherData){
		return c_XORCipher.m_encode2(t_cipherData);
	}
	public static int[] m_decode2(int[] t_cipherData,String t_key){
		return c_XORCipher.m_encode(t_cipherData,t_key);
	}
}
