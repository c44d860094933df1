/*
 * Holds one puzzle's id, level index and puzzle index, and derives its type from the id's prefix.
 */
package com.valritor.crosswords;

class c_PuzzleConfig{
	static String[] m_TYPE_IDS;
	String m_id="";
	int m_levelIndex=0;
	int m_puzzleIndex=0;
	/**
	 * Index of the first m_TYPE_IDS entry that prefixes the id; it stays -1 when none matches, and
	 * earlier entries win when prefixes overlap.
	 */
	int m_type=-1;
	public final c_PuzzleConfig m_PuzzleConfig_new(String t_idStr,int t_levelIndex,int t_puzzleIndex){
		this.m_id=t_idStr;
		this.m_levelIndex=t_levelIndex;
		this.m_puzzleIndex=t_puzzleIndex;
		for(int t_i=0;t_i<bb_std_lang.length(m_TYPE_IDS);t_i=t_i+1){
			if(t_idStr.startsWith(m_TYPE_IDS[t_i])){
				this.m_type=t_i;
				break;
			}
		}
		return this;
	}
	int m_tokens=0;
	public final c_PuzzleConfig m_PuzzleConfig_new2(){
		return this;
	}
}
