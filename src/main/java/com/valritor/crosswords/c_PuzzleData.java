/*
 * Builds one puzzle's word list and grid size from a text asset plus saved progress, then tracks
 * and saves its solve state. m_PuzzleData_new loads the asset, and p_init9 decodes it and sends it
 * either to the crossword parser, which reads "WORD: col,row: clue" lines under Across or Down
 * headers, or to the word-chain parser, which reads "WORD|clue" lines. Each word goes through
 * p_addWord, which copies already revealed letters across crossings or chain links. After loading,
 * p_fixStatusConsitency, p_isSolved and the save methods keep the puzzle's m_status and each
 * word's letter flags in step with ProgressManager.
 */
package com.valritor.crosswords;

class c_PuzzleData {
	/**
	 * Linear scan comparing words exactly and case-sensitively; it is used only to report
	 * duplicates, which are still added.
	 */
	public final boolean p_hasWord(String t_word) {
		c_IEnumerator3 t_=m_wordList.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_WordData t_wordData=t_.p_NextObject();
			if(t_wordData.m_word.compareTo(t_word)==0){
				return true;
			}
		}
		return false;
	}
	c_PuzzleConfig m_puzzleConfig;
	/**
	 * For type 1 (word chain), consecutive words share one letter, so a revealed first letter of
	 * the new word also reveals the last letter of the previous word. For other types, each
	 * crossing with an earlier word is shared both ways: m_x indexes the new word and m_y indexes
	 * the earlier one. Add the word only after this pass, or it would be tested against itself.
	 */
	public final void p_addWord(c_WordData t_wordData) {
		if(m_puzzleConfig.m_type==1){
			if(m_wordList.p_Size()>0 && t_wordData.m_letterStatus[0]==1){
				c_WordData t_prevWord=m_wordList.p_GetLast();
				t_prevWord.m_letterStatus[bb_std_lang.length(t_prevWord.m_letterStatus)-1]=1;
			}
		}else{
			for(int t_i=0;t_i<m_wordList.p_Size();t_i=t_i+1){
				c_WordData t_prevWord2=m_wordList.p_Get2(t_i);
				c_PointInt t_intersection=t_wordData.p_getIntersection(t_prevWord2);
				if(t_intersection!=null){
					if(t_wordData.p_isSolved() || t_wordData.m_letterStatus[t_intersection.m_x]==1){
						t_prevWord2.m_letterStatus[t_intersection.m_y]=1;
					}
					if(t_prevWord2.p_isSolved() || t_prevWord2.m_letterStatus[t_intersection.m_y]==1){
						t_wordData.m_letterStatus[t_intersection.m_x]=1;
					}
				}
			}
		}
		m_wordList.p_Add9(t_wordData);
	}
	/**
	 * Finds the bounding box of all words and shifts every word so the box starts at column 1 and
	 * row 1. For example, an across word of length 4 at col 3, row 5 gives rightMost 6 and offset
	 * -2, so it moves to col 1. An empty list leaves leftMost at 999999 and gives a negative size.
	 */
	public final void p_trimGrid() {
		int t_leftMost=999999;
		int t_topMost=999999;
		int t_rightMost=0;
		int t_bottomMost=0;
		for(int t_i=0;t_i<m_wordList.p_Size();t_i=t_i+1){
			c_WordData t_word=m_wordList.p_Get2(t_i);
			if(t_word.m_col<t_leftMost){
				t_leftMost=t_word.m_col;
			}
			if(t_word.m_row<t_topMost){
				t_topMost=t_word.m_row;
			}
			if(t_word.m_isAcross){
				if(t_word.m_col+t_word.m_word.length()-1>t_rightMost){
					t_rightMost=t_word.m_col+t_word.m_word.length()-1;
				}
				if(t_word.m_row>t_bottomMost){
					t_bottomMost=t_word.m_row;
				}
			}else{
				if(t_word.m_row+t_word.m_word.length()-1>t_bottomMost){
					t_bottomMost=t_word.m_row+t_word.m_word.length()-1;
				}
				if(t_word.m_col>t_rightMost){
					t_rightMost=t_word.m_col;
				}
			}
		}
		// shift so that the grid starts at column 1 and row 1
		int t_offsetX=1-t_leftMost;
		int t_offsetY=1-t_topMost;
		m_rows=t_bottomMost-t_topMost+1;
		m_cols=t_rightMost-t_leftMost+1;
		if(t_offsetX!=0 || t_offsetY!=0){
			for(int t_j=0;t_j<m_wordList.p_Size();t_j=t_j+1){
				c_WordData t_word2=m_wordList.p_Get2(t_j);
				t_word2.m_col+=t_offsetX;
				t_word2.m_row+=t_offsetY;
			}
		}
	}
	c_PuzzleData() {
		m_puzzleConfig=null;
		m_status=0;
		m_imageFolder="";
		m_imageFile="";
		m_wordList=null;
		m_cols=0;
		m_rows=0;
		m_author="";
		m_quote="";
	}
	/**
	 * Lines before the first Across or Down header are "Key: value" metadata. After a header, mode
	 * 1 makes words across and mode 2 makes them down. Comments starting with ";" and blank lines
	 * are skipped.
	 */
	public final void p_initCrosswordData(String t_textData,c_JSONObject t_savedData) {
		m_wordList=(new c_ArrayList11()).m_ArrayList_new();
		int t_mode=0;
		int t_idCount=0;
		String[] t_lines=bb_std_lang.split(t_textData,"\n");
		for(int t_i=0;t_i<bb_std_lang.length(t_lines);t_i=t_i+1){
			String t_line=t_lines[t_i].trim();
			if(t_line.length()==0){
				continue;
			}
			if(t_line.startsWith(";")){
				continue;
			}
			// A header line without a colon falls through and is then dropped by the token-count
			// check below.
			if(t_line.startsWith("*")){
				if(t_line.indexOf("Across")!=-1){
					t_mode=1;
				}else if(t_line.indexOf("Down")!=-1){
					t_mode=2;
				}
			}
			String[] t_tokens=bb_std_lang.split(t_line,":");
			if(bb_std_lang.length(t_tokens)<2){
				continue;
			}
			if(t_mode==0){
				String t_keyword=t_tokens[0];
				if(t_keyword.compareTo("Width")==0){
					m_cols=Integer.parseInt((t_tokens[1].trim()).trim());
				}else if(t_keyword.compareTo("Height")==0){
					m_rows=Integer.parseInt((t_tokens[1].trim()).trim());
				}else if(t_keyword.compareTo("Author")==0){
					m_author=t_tokens[1].trim();
				}else if(t_keyword.compareTo("Quote")==0){
					// Slice after the first colon only, so a quote that contains colons keeps
					// them.
					int t_colonIndex=t_line.indexOf(":",0);
					m_quote=bb_std_lang.slice(t_line,t_colonIndex+1).trim();
				}
				continue;
			}
			// A word line is "WORD: col,row: clue", so it needs at least three colon-separated
			// tokens. Lines with bad coordinates or no clue are reported and skipped without using
			// an id.
			String[] t_values=bb_std_lang.split(t_tokens[1].trim(),",");
			if(bb_std_lang.length(t_values)!=2 || bb_std_lang.length(t_tokens)<3){
				bb_std_lang.print("Error: Incomplete coordinates in "+t_textData);
			}else{
				c_WordData t_wordData=(new c_WordData()).m_WordData_new();
				t_wordData.m_id=String.valueOf(t_idCount);
				t_wordData.m_puzzleId=m_puzzleConfig.m_id;
				t_wordData.m_col=Integer.parseInt((t_values[0].trim()).trim());
				t_wordData.m_row=Integer.parseInt((t_values[1].trim()).trim());
				t_wordData.m_isAcross=t_mode==1;
				c_JSONArray t_orderInfo=null;
				// Saved progress is keyed per word by its sequence number: "o<id>" holds the
				// letter order and "s<id>" holds the status, which defaults to 0.
				if(t_savedData!=null){
					if(t_savedData.m_values.p_Contains("o"+String.valueOf(t_idCount))){
						t_orderInfo=bb_std_lang.as(c_JSONArray.class,t_savedData.p_GetItem("o"+String.valueOf(t_idCount)));
					}
					t_wordData.m_status=t_savedData.p_GetItem3("s"+String.valueOf(t_idCount),0);
				}
				// Type 2 reveals 75% minus 1% per level, with a floor of 50%, so level 10 gives
				// 0.65 and level 30 gives 0.5. Other types use 0.3/(level+1)+0.3/(puzzleId+1) with
				// a floor of 0.15: level 0, puzzle 0 gives 0.6, and level 2, puzzle 5 (id 25)
				// gives about 0.11, which becomes 0.15.
				int t_puzzleId=m_puzzleConfig.m_levelIndex*10+m_puzzleConfig.m_puzzleIndex;
				float t_percentToReveal=0.0f;
				if(m_puzzleConfig.m_type==2){
					t_percentToReveal=bb_math.g_Max2(0.75f-(float)m_puzzleConfig.m_levelIndex*0.01f,0.5f);
				}else{
					t_percentToReveal=bb_math.g_Max2(0.3f/(float)(m_puzzleConfig.m_levelIndex+1)+0.3f/(float)(t_puzzleId+1),0.15f);
				}
				t_wordData.p_setWord(t_tokens[0].trim(),t_tokens[2].trim(),t_orderInfo,t_percentToReveal);
				if(m_puzzleConfig.m_type==2){
					t_wordData.p_splitClue();
				}
				if(p_hasWord(t_wordData.m_word)){
					bb_std_lang.print("ERROR: duplicate word "+t_wordData.m_word+" in "+m_puzzleConfig.m_id);
				}
				p_addWord(t_wordData);
				t_idCount+=1;
			}
		}
		// Runs after all words are added, so the Width and Height metadata is replaced by the
		// trimmed bounding box.
		p_trimGrid();
	}
	/**
	 * Each line containing "|" is "WORD|clue". Words keep file order, which p_addWord and
	 * p_fixStatusConsitency rely on for the chain links. The reveal fraction is
	 * 0.2/(level+1)+0.3/(puzzleId+1) with a floor of 0.15, for example 0.5 on level 0, puzzle 0.
	 */
	public final void p_initWordChainData(String t_textData,c_JSONObject t_savedData) {
		m_wordList=(new c_ArrayList11()).m_ArrayList_new();
		int t_idCount=0;
		int t_totalLength=0;
		String[] t_lines=bb_std_lang.split(t_textData,"\n");
		for(int t_i=0;t_i<bb_std_lang.length(t_lines);t_i=t_i+1){
			String t_line=t_lines[t_i].trim();
			if(t_line.indexOf("|")==-1){
				continue;
			}
			String[] t_tokens=bb_std_lang.split(t_line,"|");
			c_WordData t_wordData=(new c_WordData()).m_WordData_new();
			t_wordData.m_id=String.valueOf(t_idCount);
			t_wordData.m_puzzleId=m_puzzleConfig.m_id;
			c_JSONArray t_orderInfo=null;
			if(t_savedData!=null){
				if(t_savedData.m_values.p_Contains("o"+String.valueOf(t_idCount))){
					t_orderInfo=bb_std_lang.as(c_JSONArray.class,t_savedData.p_GetItem("o"+String.valueOf(t_idCount)));
				}
				t_wordData.m_status=t_savedData.p_GetItem3("s"+String.valueOf(t_idCount),0);
			}
			int t_puzzleId=m_puzzleConfig.m_levelIndex*10+m_puzzleConfig.m_puzzleIndex;
			float t_percentToReveal=bb_math.g_Max2(0.2f/(float)(m_puzzleConfig.m_levelIndex+1)+0.3f/(float)(t_puzzleId+1),0.15f);
			t_wordData.p_setWord(t_tokens[0].trim(),t_tokens[1].trim(),t_orderInfo,t_percentToReveal);
			if(p_hasWord(t_wordData.m_word)){
				bb_std_lang.print("ERROR: duplicate word "+t_wordData.m_word+" in "+m_puzzleConfig.m_id);
			}
			p_addWord(t_wordData);
			// consecutive words share one letter
			t_totalLength+=t_totalLength>0?t_wordData.m_word.length()-1:t_wordData.m_word.length();
			t_idCount+=1;
		}
		// grow the grid alternately in width and height until every letter fits
		m_rows=2;
		m_cols=2;
		// With 13 cells: 2x2=4, then 2x3=6, 3x3=9, 3x4=12, 4x4=16, so the loop stops at 4 rows by
		// 4 columns.
		while(m_rows*m_cols<t_totalLength){
			if(m_rows==m_cols){
				m_cols+=1;
			}else{
				m_rows+=1;
			}
		}
	}
	String m_imageFolder;
	String m_imageFile;
	c_ArrayList11 m_wordList;
	int m_cols;
	int m_rows;
	String m_author;
	String m_quote;
	static String m_PUNCTUATION;
	static String m_PUNCTUATION_WITH_SPACE;
	/**
	 * Must run before either parser, because both read m_puzzleConfig for the type, id and level.
	 * Type 0 also points at "1.jpg" in the asset's folder. Types 0, 2 and 3 use the crossword
	 * parser and type 1 uses the word-chain parser.
	 */
	public final void p_init9(c_PuzzleConfig t_puzzleConfig,String t_path,String t_asset) {
		m_puzzleConfig=t_puzzleConfig;
		// asset is Base64 text, XOR-encrypted with the SKU prefix, holding UTF-8 data
		String t_rawData=bb_std_lang.fromChars(c_UTF8.m_decode(c_XORCipher.m_decode2(c_Base64.m_decode(t_asset),bb_.g_currencyManager.p_SKUPrefix())));
		c_JSONObject t_savedData=c_ProgressManager.m_getPuzzleProgress(t_puzzleConfig.m_id);
		m_status=c_ProgressManager.m_getPuzzleStatus(t_savedData);
		int t_=t_puzzleConfig.m_type;
		if(t_==0){
			m_imageFolder=bb_filepath.g_ExtractDir(t_path)+"/";
			m_imageFile="1.jpg";
			p_initCrosswordData(t_rawData,t_savedData);
		}else if(t_==2){
			p_initCrosswordData(t_rawData,t_savedData);
		}else if(t_==1){
			p_initWordChainData(t_rawData,t_savedData);
		}else if(t_==3){
			p_initCrosswordData(t_rawData,t_savedData);
		}
	}
	public final c_PuzzleData m_PuzzleData_new(c_PuzzleConfig t_puzzleConfig,String t_path) {
		String t_asset=bb_app.g_LoadString(t_path);
		p_init9(t_puzzleConfig,t_path,t_asset);
		return this;
	}
	int m_status;
	/**
	 * Status 2 is sticky. Otherwise, if every word reports solved, the status is promoted to 2 and
	 * cached, so an empty word list also counts as solved.
	 */
	public final boolean p_isSolved() {
		if(m_status==2){
			return true;
		}
		if(m_wordList!=null){
			for(int t_i=0;t_i<m_wordList.p_Size();t_i=t_i+1){
				if(!m_wordList.p_Get2(t_i).p_isSolved()){
					return false;
				}
			}
			m_status=2;
		}
		if(m_status==2){
			return true;
		}else{
			return false;
		}
	}
	/**
	 * Records a solved puzzle with its word count, or only unlocks it when status is 1. It writes
	 * to storage only when saveNow is true.
	 */
	public final void p_save(boolean t_saveNow) {
		if(p_isSolved()){
			c_ProgressManager.m_markPuzzleAsSolved(m_puzzleConfig.m_id,m_wordList.p_Size());
		}else if(m_status==1){
			c_ProgressManager.m_unlockPuzzle(m_puzzleConfig.m_id);
		}
		if(t_saveNow){
			c_ProgressManager.m_saveData(true);
		}
	}
	/**
	 * While unsolved, stores this one word's status and letter flags instead of the whole puzzle.
	 */
	public final void p_save2(c_WordData t_word,boolean t_saveNow) {
		if(p_isSolved()){
			c_ProgressManager.m_markPuzzleAsSolved(m_puzzleConfig.m_id,m_wordList.p_Size());
		}else{
			c_ProgressManager.m_updateElementStatus(m_puzzleConfig.m_id,t_word.m_id,t_word.m_status,t_word.m_letterStatus);
		}
		if(t_saveNow){
			c_ProgressManager.m_saveData(true);
		}
	}
	/**
	 * Demotes a solved puzzle to status 1 and clears each word, so p_isSolved can compute it
	 * again.
	 */
	public final void p_clearSolvedStatus() {
		if(m_status==2){
			m_status=1;
		}
		if(m_wordList!=null){
			for(int t_i=0;t_i<m_wordList.p_Size();t_i=t_i+1){
				c_WordData t_word=m_wordList.p_Get2(t_i);
				t_word.p_clearSolvedStatus();
			}
		}
	}
	public final c_WordData p_getRandomUnsolvedWord() {
		c_ArrayList11 t_unsolvedWords=(new c_ArrayList11()).m_ArrayList_new();
		for(int t_i=0;t_i<m_wordList.p_Size();t_i=t_i+1){
			c_WordData t_word=m_wordList.p_Get2(t_i);
			if(!t_word.p_isSolved()){
				t_unsolvedWords.p_Add9(t_word);
			}
		}
		if(t_unsolvedWords.p_Size()>0){
			// g_Rnd3 is given the count, and the float result is truncated to pick an index.
			return t_unsolvedWords.p_Get2((int)(bb_random.g_Rnd3((float)(t_unsolvedWords.p_Size()))));
		}
		return null;
	}
	/**
	 * Search starts after the current word and wraps, using g_wrapNumber with bounds 0 and size-1.
	 * With 4 words and the current word at index 2, it checks 3, 0 and 1, then stops at 2 without
	 * checking the current word. With no current word it starts at 0 and checks every word once.
	 */
	public final c_WordData p_getNextUnsolvedWord(c_WordData t_curWord) {
		int t_startIndex=-1;
		if(t_curWord!=null){
			for(int t_i=0;t_i<m_wordList.p_Size();t_i=t_i+1){
				c_WordData t_word=m_wordList.p_Get2(t_i);
				if(t_word==t_curWord){
					t_startIndex=t_i;
					break;
				}
			}
		}
		int t_nextIndex=bb_utilities.g_wrapNumber(t_startIndex+1,0,m_wordList.p_Size()-1);
		// without a current word, stop after one full pass over the list
		int t_stopIndex=t_startIndex==-1?t_nextIndex:t_startIndex;
		do{
			c_WordData t_nextWord=m_wordList.p_Get2(t_nextIndex);
			if(!t_nextWord.p_isSolved()){
				return t_nextWord;
			}
			t_nextIndex+=1;
			t_nextIndex=bb_utilities.g_wrapNumber(t_nextIndex,0,m_wordList.p_Size()-1);
		}while(!(t_nextIndex==t_stopIndex));
		return null;
	}
	/**
	 * Repairs loaded progress. A word with every letter revealed gets status 1, and revealed
	 * shared letters are pushed to neighbours: the previous and next word in a chain, or every
	 * crossing word in a crossword.
	 */
	public final void p_fixStatusConsitency() {
		for(int t_i=0;t_i<m_wordList.p_Size();t_i=t_i+1){
			c_WordData t_currWord=m_wordList.p_Get2(t_i);
			if(t_currWord.p_getRevealedLetterCount()>=t_currWord.m_word.length()){
				t_currWord.m_status=1;
			}
			if(m_puzzleConfig.m_type==1){
				if(t_i>0 && (t_currWord.p_isSolved() || t_currWord.m_letterStatus[0]==1)){
					c_WordData t_prevWord=m_wordList.p_Get2(t_i-1);
					if(!t_prevWord.p_isSolved()){
						t_prevWord.m_letterStatus[t_prevWord.m_word.length()-1]=1;
						if(t_prevWord.p_isSolvedOrRevealed()){
							t_prevWord.m_status=1;
						}
					}
				}
				if(t_i<m_wordList.p_Size()-1 && (t_currWord.p_isSolved() || t_currWord.m_letterStatus[t_currWord.m_word.length()-1]==1)){
					c_WordData t_nextWord=m_wordList.p_Get2(t_i+1);
					if(!t_nextWord.p_isSolved()){
						t_nextWord.m_letterStatus[0]=1;
						if(t_nextWord.p_isSolvedOrRevealed()){
							t_nextWord.m_status=1;
						}
					}
				}
			}else{
				boolean t_becameSolved=false;
				for(int t_j=0;t_j<m_wordList.p_Size();t_j=t_j+1){
					if(t_i!=t_j){
						c_WordData t_compWord=m_wordList.p_Get2(t_j);
						c_PointInt t_intersection=t_currWord.p_getIntersection(t_compWord);
						if(t_intersection!=null){
							if(t_currWord.p_isSolved() || t_currWord.m_letterStatus[t_intersection.m_x]==1){
								t_compWord.m_letterStatus[t_intersection.m_y]=1;
								if(t_compWord.p_isSolvedOrRevealed()){
									t_compWord.m_status=1;
								}
							}
							if(t_compWord.p_isSolved() || t_compWord.m_letterStatus[t_intersection.m_y]==1){
								t_currWord.m_letterStatus[t_intersection.m_x]=1;
								if(!t_currWord.p_isSolved() && t_currWord.p_getRevealedLetterCount()>=t_currWord.m_word.length()){
									t_currWord.m_status=1;
									t_becameSolved=true;
								}
							}
						}
					}
				}
				// word became solved, so process it again to propagate its letters
				if(t_becameSolved){
					// Stepping back one makes the for loop revisit the same word, so the letters
					// that this word now has are pushed again to all its crossings.
					t_i-=1;
				}
			}
		}
	}
	public final c_PuzzleData m_PuzzleData_new2() {
		return this;
	}
}
