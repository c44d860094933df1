/*
 * Collects string pieces in an array and joins them with no separator when asked. The array
 * doubles in length whenever it fills.
 */
package com.valritor.crosswords;

class c_StringBuilder  {
	String[] m_retStrings;
	int m_index;

	public c_StringBuilder(){
		m_retStrings= bb_std_lang.emptyStringArray;
		m_index=0;
	}

	public final c_StringBuilder m_StringBuilder_new(int t_size){
		// A size below 1 is raised to 1, so doubling in p_AddString never starts from zero.
		if(t_size < 1){
			t_size = 1;
		}
		m_retStrings= bb_std_lang.stringArray(t_size);
		return this;
	}
	public final void p_AddString(String t_text){
		if(m_index==bb_std_lang.length(m_retStrings)){
			m_retStrings=bb_std_lang.resize(m_retStrings,bb_std_lang.length(m_retStrings)*2);
		}
		m_retStrings[m_index]=t_text;
		m_index+=1;
	}
	public final String p_ToString(){
		// A single piece is returned without joining. Otherwise only the first m_index slots are
		// joined, so unused capacity is ignored.
		if(m_index < 2){
			return m_retStrings[ 0 ];
		}else{		
			return bb_std_lang.join("",(String[])bb_std_lang.sliceArray(m_retStrings,0,m_index));
		}
	}
}
