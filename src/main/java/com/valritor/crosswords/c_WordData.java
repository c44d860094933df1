/*
 * Holds one puzzle word with its clue, grid position, direction and per-letter reveal state (1
 * revealed, 0 hidden). A word counts as solved when its status is 1, which revealing its last
 * hidden letter sets automatically.
 */
package com.valritor.crosswords;

class c_WordData{
	String m_id="";
	String m_puzzleId="";
	int m_col=0;
	int m_row=0;
	boolean m_isAcross=false;
	int m_status=0;
	String m_word="";
	String m_clue="";
	int[] m_letterStatus=bb_std_lang.emptyIntArray;
	int m_idInQuote=-1;
	String m_asInQuote="";
	boolean m_solvedByHint=false;
	public final void p_setWord(String t_word,String t_clue,c_JSONArray t_indices,float t_revealPercent){
		// Spaces and hyphens are removed, so "ICE-CREAM" is stored as "ICECREAM".
		m_word=bb_std_lang.replace(bb_std_lang.replace(t_word," ",""),"-","");
		t_clue=t_clue.trim();
		m_clue=bb_std_lang.slice(t_clue,0,1).toUpperCase()+bb_std_lang.slice(t_clue,1);
		// Words are capped at 16 letters.
		if(m_word.length()>16){
			bb_std_lang.print("Error: the word is too long in "+m_puzzleId);
			m_word=bb_std_lang.slice(m_word,0,16);
		}
		m_letterStatus=new int[m_word.length()];
		// With null indices the fresh array stays all zeros.
		if(t_indices!=null){
			for(int t_i=0;t_i<bb_std_lang.length(m_letterStatus);t_i=t_i+1){
				if(t_indices.p_Contains3(t_i)){
					m_letterStatus[t_i]=1;
				}else{
					m_letterStatus[t_i]=0;
				}
			}
		}
		// Seeds the shared generator from the word's first two characters, so each word reveals
		// the same letters every time; the word needs at least two letters. The caller's seed is
		// restored afterwards.
		int t_seed=bb_random.g_Seed;
		bb_random.g_Seed=(int)m_word.charAt(0)+(int)m_word.charAt(1);
		// Makes floor(length*percent) random draws, e.g. 10*0.25 gives 2. Repeated draws hit the
		// same letter, so fewer letters may end up revealed.
		for(int t_i2=0;t_i2<(int)((float)m_word.length()*t_revealPercent);t_i2=t_i2+1){
			int t_r=(int)bb_random.g_Rnd3((float)m_word.length());
			if(m_letterStatus[t_r]==0){
				m_letterStatus[t_r]=1;
			}
		}
		bb_random.g_Seed=t_seed;
	}
	public final void p_splitClue(){
		String[] t_quoteSplit=bb_std_lang.split(m_clue,",");
		// Only a clue with exactly one comma is split: "12, word" gives id 12 and "word". A
		// non-numeric first part makes parseInt throw.
		if(bb_std_lang.length(t_quoteSplit)==2){
			m_idInQuote=Integer.parseInt(t_quoteSplit[0].trim().trim());
			m_asInQuote=t_quoteSplit[1].trim();
		}
	}
	/**
	 * Returns x as the index of the crossing letter in this word and y as its index in the other
	 * word. Example: this across at row 3, col 2 and the other down at row 1, col 5 give (3, 2).
	 * Returns null for parallel or non-crossing words.
	 */
	public final c_PointInt p_getIntersection(c_WordData t_otherWord){
		if(t_otherWord.m_isAcross==this.m_isAcross){
			return null;
		}
		c_PointInt t_position=new c_PointInt().m_PointInt_new();
		if(this.m_isAcross){
			t_position.m_x=t_otherWord.m_col-this.m_col;
			t_position.m_y=this.m_row-t_otherWord.m_row;
		}else{
			t_position.m_x=t_otherWord.m_row-this.m_row;
			t_position.m_y=this.m_col-t_otherWord.m_col;
		}
		if(t_position.m_x>=0 && t_position.m_x<this.m_word.length()){
			if(t_position.m_y>=0 && t_position.m_y<t_otherWord.m_word.length()){
				return t_position;
			}
		}
		return null;
	}
	public final boolean p_isSolved(){
		return m_status==1;
	}
	public final void p_clearSolvedStatus(){
		m_status=0;
		for(int t_i=0;t_i<bb_std_lang.length(m_letterStatus);t_i=t_i+1){
			m_letterStatus[t_i]=0;
		}
		m_solvedByHint=false;
	}
	public final int p_getRevealedLetterCount(){
		int t_c=0;
		for(int t_i=0;t_i<bb_std_lang.length(m_letterStatus);t_i=t_i+1){
			if(m_letterStatus[t_i]==1){
				t_c+=1;
			}
		}
		return t_c;
	}
	public final boolean p_isSolvedOrRevealed(){
		return p_isSolved() || p_getRevealedLetterCount()>=m_word.length();
	}
	public final void p_revealLetter(int t_index){
		m_letterStatus[t_index]=1;
		boolean t_allRevealed=true;
		for(int t_i=0;t_i<bb_std_lang.length(m_letterStatus);t_i=t_i+1){
			if(m_letterStatus[t_i]!=1){
				t_allRevealed=false;
				break;
			}
		}
		if(t_allRevealed){
			m_status=1;
		}
	}
	public final c_WordData m_WordData_new(){
		return this;
	}
}
