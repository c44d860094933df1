package com.valritor.crosswords;

import java.util.Arrays;

/**
 * Monkey's language runtime: printing, errors, strings and arrays.
 */
class bb_std_lang{
	static int[] emptyIntArray=new int[0];
	static float[] emptyFloatArray=new float[0];
	static String[] emptyStringArray=new String[0];

	static void print(String t_str){
		System.out.println(t_str);
		// Goes both to stdout and to the Android log under the tag "[Monkey]".
		android.util.Log.i("[Monkey]",t_str);
	}
	static void error(String t_err){
		// Unchecked, so any method can raise it without a throws clause.
		throw new RuntimeException(t_err);
	}
	static int length(Object[] t_arr){
		return t_arr.length;
	}
	static int length(int[] t_arr){
		return t_arr.length;
	}
	static int length(float[] t_arr){
		return t_arr.length;
	}
	/**
	 * The object cast to c, or null when it is not one.
	 */
	static <T> T as(Class<T> t_c,Object t_o){
		// A null t_o gives null, since isInstance is false for null.
		return t_c.isInstance(t_o) ? t_c.cast(t_o) : null;
	}
	/**
	 * Monkey slice bounds: a negative index counts from the end, and both are clamped into range.
	 */
	static int clampIndex(int t_i,int t_len){
		// With length 5: -1 gives 4, -9 gives 0, and 7 gives 5.
		if(t_i<0) t_i+=t_len;
		return t_i<0 ? 0 : (t_i>t_len ? t_len : t_i);
	}
	static String slice(String t_str,int t_from){
		return slice(t_str,t_from,t_str.length());
	}
	static String slice(String t_str,int t_from,int t_term){
		int t_len=t_str.length();
		t_from=clampIndex(t_from,t_len);
		t_term=clampIndex(t_term,t_len);
		// An end at or before the start gives "" rather than an exception.
		return t_term>t_from ? t_str.substring(t_from,t_term) : "";
	}
	static <T> T[] sliceArray(T[] t_arr,int t_from){
		return sliceArray(t_arr,t_from,t_arr.length);
	}
	static <T> T[] sliceArray(T[] t_arr,int t_from,int t_term){
		t_from=clampIndex(t_from,t_arr.length);
		t_term=clampIndex(t_term,t_arr.length);
		// Math.max stops copyOfRange from throwing when t_term < t_from; the result is then empty.
		return Arrays.copyOfRange(t_arr,t_from,Math.max(t_from,t_term));
	}
	/**
	 * Splits at every occurrence of the separator taken literally; empty parts are kept.
	 */
	static String[] split(String t_str,String t_sep){
		// An empty separator gives the whole string as the only part.
		if(t_sep.length()==0) return new String[]{t_str};
		java.util.ArrayList<String> t_parts=new java.util.ArrayList<>();
		int t_i=0;
		int t_j;
		while((t_j=t_str.indexOf(t_sep,t_i))!=-1){
			t_parts.add(t_str.substring(t_i,t_j));
			// Searching resumes after the separator, so "a,,b" with "," gives "a", "", "b", and
			// "a," gives "a", "".
			t_i=t_j+t_sep.length();
		}
		t_parts.add(t_str.substring(t_i));
		return t_parts.toArray(new String[0]);
	}
	static String join(String t_sep,String[] t_arr){
		// A null entry comes out as the text "null".
		return String.join(t_sep,t_arr);
	}
	static String replace(String t_str,String t_find,String t_rep){
		// Replaces every literal occurrence; t_find is not a pattern.
		return t_str.replace(t_find,t_rep);
	}
	/**
	 * A copy of length n: the first elements kept, new slots null.
	 */
	static <T> T[] resize(T[] t_arr,int t_n,Class<T> t_c){
		// A smaller t_n drops the tail, and a negative one throws NegativeArraySizeException.
		return Arrays.copyOf(t_arr,t_n);
	}
	static String[] resize(String[] t_arr,int t_n){
		return Arrays.copyOf(t_arr,t_n);
	}
	static int[] resize(int[] t_arr,int t_n,Class<Integer> t_c){
		// New slots here are 0, not null.
		return Arrays.copyOf(t_arr,t_n);
	}
	/**
	 * Slots start null, as c_StringBuilder expects.
	 */
	static String[] stringArray(int t_n){
		return new String[t_n];
	}
	/**
	 * Each int is a UTF-16 unit, or a code point above 0xFFFF as c_UTF8.m_decode gives.
	 */
	static String fromChars(int[] t_chars){
		StringBuilder t_sb=new StringBuilder(t_chars.length);
		for(int t_c : t_chars){
			// Anything else is cast to char, which keeps only its low 16 bits.
			if(t_c>0xFFFF && t_c<=0x10FFFF) t_sb.appendCodePoint(t_c); else t_sb.append((char)t_c);
		}
		return t_sb.toString();
	}
	static int[] toChars(String t_str){
		int[] t_chars=new int[t_str.length()];
		// A character above 0xFFFF becomes two surrogate units. fromChars passes them back
		// unchanged, so the round trip holds.
		for(int t_i=0;t_i<t_chars.length;t_i++) t_chars[t_i]=t_str.charAt(t_i);
		return t_chars;
	}
}
