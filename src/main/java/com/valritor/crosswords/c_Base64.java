package com.valritor.crosswords;

/**
 * Base64 text to and from bytes held as ints (0-255).
 */
class c_Base64{
	static String m_ALPHABET;
	/**
	 * Value of each character code below 128 in m_ALPHABET, -1 for the others; built on the first
	 * decode.
	 */
	static int[] m_toInt;
	public static String m_encode(int[] t_bytes){
		StringBuilder t_sb=new StringBuilder();
		for(int t_i=0;t_i<t_bytes.length;t_i+=3){
			// t_n is the count of bytes left. A last group of 1 or 2 bytes is padded with '='; one
			// byte gives two characters and "==".
			int t_n=t_bytes.length-t_i;
			// &255 keeps the low 8 bits, so a negative or oversized int still encodes as one byte.
			int t_bits=(t_bytes[t_i]&255)<<16;
			if(t_n>1){
				t_bits|=(t_bytes[t_i+1]&255)<<8;
			}
			if(t_n>2){
				t_bits|=t_bytes[t_i+2]&255;
			}
			// Three bytes make 24 bits, cut into four 6-bit indexes, highest first.
			t_sb.append(m_ALPHABET.charAt((t_bits>>18)&63));
			t_sb.append(m_ALPHABET.charAt((t_bits>>12)&63));
			t_sb.append(t_n>1?m_ALPHABET.charAt((t_bits>>6)&63):'=');
			t_sb.append(t_n>2?m_ALPHABET.charAt(t_bits&63):'=');
		}
		return t_sb.toString();
	}
	/**
	 * Characters outside the alphabet (padding, line breaks) are skipped.
	 */
	public static int[] m_decode(String t_text){
		// m_toInt must start as an empty array, not null, for the first call to build it. Every
		// alphabet character must be below 128.
		if(m_toInt.length==0){
			m_toInt=new int[128];
			java.util.Arrays.fill(m_toInt,-1);
			for(int t_i=0;t_i<m_ALPHABET.length();t_i=t_i+1){
				m_toInt[m_ALPHABET.charAt(t_i)]=t_i;
			}
		}
		// An upper bound: every 4 characters give at most 3 bytes, and skipped characters only
		// lower the count.
		int[] t_bytes=new int[t_text.length()*3/4+1];
		int t_count=0;
		int t_bits=0;
		int t_bitCount=0;
		for(int t_i=0;t_i<t_text.length();t_i=t_i+1){
			char t_c=t_text.charAt(t_i);
			if(t_c>=128 || m_toInt[t_c]<0){
				continue;
			}
			// At most 12 bits are ever pending, so the mask just keeps the int from growing.
			t_bits=((t_bits<<6)|m_toInt[t_c])&0xffffff;
			t_bitCount+=6;
			if(t_bitCount>=8){
				t_bitCount-=8;
				// Fewer than 8 leftover bits at the end make no byte and are dropped.
				t_bytes[t_count]=(t_bits>>t_bitCount)&255;
				t_count+=1;
			}
		}
		return java.util.Arrays.copyOf(t_bytes,t_count);
	}
}
