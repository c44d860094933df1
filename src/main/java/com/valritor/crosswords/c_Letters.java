/*
 * Returns a random letter code for "en" or "ru", picked either uniformly or weighted by a table of
 * cumulative thresholds; any other language yields 0.
 */
package com.valritor.crosswords;

class c_Letters {
	static float[] m_freqEN;
	static float[] m_freqRU;
	public static int m_getRandomChar(String t_lang,boolean t_freq){
		int t_char=0;
		int t_i=0;
		int t_2=t_lang.compareTo("en");
		if(t_2==0){
			if(t_freq){
				float t_rnd=bb_random.g_Rnd();
				t_i=0;
				while(t_i<bb_std_lang.length(m_freqEN)-1){
					// The index i is chosen when the random value lies strictly between entries i
					// and i+1. If no pair matches, the uniform pick below is used.
					if((t_rnd>m_freqEN[t_i]) && (t_rnd<m_freqEN[t_i+1])){
						t_char=65+t_i;
						break;
					}
					t_i+=1;
				}
			}
			if(t_char==0){
				t_char=65+(int)bb_random.g_Rnd3(26.0f);
			}
		}else{
			if(t_lang.compareTo("ru")==0){
				if(t_freq){
					float t_rnd2=bb_random.g_Rnd();
					t_i=0;
					while(t_i<bb_std_lang.length(m_freqRU)-1){
						if((t_rnd2>m_freqRU[t_i]) && (t_rnd2<m_freqRU[t_i+1])){
							// Index 32 maps to 1025 instead of 1040 + 32 = 1072, and the uniform
							// pick makes the same substitution for 1072.
							if(t_i==32){
								t_char=1025;
							}else{
								t_char=1040+t_i;
							}
							break;
						}
						t_i+=1;
					}
				}
				if(t_char==0){
					t_char=1040+(int)bb_random.g_Rnd3(33.0f);
					if(t_char==1072){
						t_char=1025;
					}
				}
			}
		}
		return t_char;
	}
	public static String m_getRandomLetter(String t_lang,boolean t_freq){
		return String.valueOf((char)(m_getRandomChar(t_lang,t_freq)));
	}
}
