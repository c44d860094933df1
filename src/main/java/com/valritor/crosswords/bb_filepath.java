package com.valritor.crosswords;

class bb_filepath{
	/**
	 * The part before the last '/', or "" when there is none: "puzzles/a/en.txt" gives "puzzles/a".
	 */
	public static String g_ExtractDir(String t_path){
		int t_i=t_path.lastIndexOf("/");
		// A leading '/' alone gives "" too: "/a.txt" gives "".
		return t_i==-1?"":bb_std_lang.slice(t_path,0,t_i);
	}
	/**
	 * The name without directory and extension: "c/en.txt" gives "en".
	 */
	public static String g_StripAll(String t_path){
		// With no '/', lastIndexOf gives -1, so the slice starts at 0 and keeps the whole name.
		String t_name=bb_std_lang.slice(t_path,t_path.lastIndexOf("/")+1);
		int t_i=t_name.lastIndexOf(".");
		// Only a dot in the name counts: "a.b/c" gives "c", and ".txt" gives "".
		return t_i==-1?t_name:bb_std_lang.slice(t_name,0,t_i);
	}
}
