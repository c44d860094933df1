/*
 * Lays out a puzzle's quote as centred lines of text labels, with answer containers inlined where
 * the quote has "{id}" placeholders. p_initWith2 builds one answer container per word, keyed by
 * its id in the quote. It then calls p_rebuildLines and shrinks the font until the lines fit the
 * maximum height. Focus, hit-testing and next-unsolved lookup all walk that same id-keyed map, so
 * they rely on the ids running from 0 to count-1.
 */
package com.valritor.crosswords;

//Node for WordDatas




class c_QuestionContainer extends c_Node2d{
	/**
	 * The height limit given at construction. p_initWith2 shrinks the font until the rebuilt lines
	 * fit within it.
	 */
	float m_maxHeight;
	float m_originalFontHeight;
	c_IntMap3 m_answers;
	float m_answerFontHeight;
	c_Node2d m_linesContainer;
	c_PuzzleData m_puzzleData;
	/**
	 * Key of the focused answer in m_answers, or -1 when nothing is focused. With -1,
	 * p_getNextWordData starts searching at 0.
	 */
	int m_idInFocus;
	public c_QuestionContainer() {
		m_maxHeight=.0f;
		m_originalFontHeight=.0f;
		m_answers=null;
		m_answerFontHeight=.0f;
		m_linesContainer=null;
		m_puzzleData=null;
		m_idInFocus=-1;
	}
	public final c_QuestionContainer m_QuestionContainer_new(float t_w,float t_h,float t_fontHeight){
		super.m_Node2d_new();
		p_setSize(t_w,t_h,true,true);
		m_maxHeight=t_h;
		m_originalFontHeight=t_fontHeight;
		m_answers=(new c_IntMap3()).m_IntMap_new();
		m_answerFontHeight=t_fontHeight;
		m_linesContainer=(new c_Node2d()).m_Node2d_new();
		p_addChild(m_linesContainer);
		return this;
	}
	public final c_QuestionContainer m_QuestionContainer_new2(){
		super.m_Node2d_new();
		return this;
	}
	public final void p_rebuildLines(){
		m_linesContainer.p_removeAllChildren();
		c_ArrayList6 t_lines=(new c_ArrayList6()).m_ArrayList_new();
		String t_punctuation=c_PuzzleData.m_PUNCTUATION;
		String t_punctuationWithSpace=c_PuzzleData.m_PUNCTUATION_WITH_SPACE;
		// Delimiters are kept as tokens, which is why spaces and punctuation are checked as
		// separate words below.
		c_StringArrayList t_words=bb_utilities.g_splitString(m_puzzleData.m_quote,t_punctuationWithSpace,true);
		// Joins a lone apostrophe with the words on both sides, so "don", "'", "t" becomes
		// "don't". The index then steps back so the merged word is checked again. No merge happens
		// next to a placeholder, so answers stay separate.
		for(int t_i=1;t_i<t_words.p_Size()-1;t_i=t_i+1){
			if(!(t_words.p_GetString(t_i).compareTo("'")==0 || t_words.p_GetString(t_i).compareTo("’")==0)){
				continue;
			}
			if(t_words.p_GetString(t_i-1).indexOf("{")!=-1 || t_words.p_GetString(t_i+1).indexOf("{")!=-1){
				continue;
			}
			t_words.p_SetString(t_i-1,t_words.p_GetString(t_i-1)+t_words.p_GetString(t_i)+t_words.p_GetString(t_i+1));
			t_words.p_RemoveAt(t_i);
			t_words.p_RemoveAt(t_i);
			t_i=t_i-1;
		}
		c_Node2d t_line=(new c_Node2d()).m_Node2d_new();
		t_line.p_setSize(0.0f,m_answerFontHeight,true,true);
		t_lines.p_Add4(t_line);
		float t_maxWidth=.0f;
		float t_offset=.0f;
		for(int t_i2=0;t_i2<t_words.p_Size();t_i2=t_i2+1){
			c_Node2d t_item=null;
			String t_word=t_words.p_GetString(t_i2);
			if(t_word.startsWith("{")){
				// A token such as "{3}" becomes id 3 and is looked up among the answer containers.
				// An unknown id is skipped with an error.
				int t_id=Integer.parseInt(bb_std_lang.replace(bb_std_lang.replace(t_word,"{",""),"}","").trim().trim());
				t_item=m_answers.p_Get2(t_id);
				if(t_item==null){
					bb_std_lang.print("ERROR: cannot find word by id "+String.valueOf(t_id));
					continue;
				}
			}else{
				c_Label t_l=(new c_Label()).m_Label_new(t_word,bb_uigraphics.g_smallFont,m_answerFontHeight/bb_uigraphics.g_smallFont.p_GetFontHeight(),1,false,false,0.0f,0.0f,"");
				if(c_ImageManager.m_isNightMode){
					t_l.p_setColor2(c_UIGraphics.m_COLOR_GREY_248);
				}else{
					t_l.p_setColor2(c_UIGraphics.m_COLOR_GREY_64);
				}
				t_item=t_l;
			}
			// A token that would overflow the width starts a new line, unless it is punctuation,
			// which stays on the current line. A space that causes the break is dropped, so no
			// line starts with a space.
			if(t_line.p_width()+t_item.p_width()>p_width() && t_punctuation.indexOf(t_word)==-1){
				if(t_line.p_width()>t_maxWidth){
					t_maxWidth=t_line.p_width();
				}
				t_line=(new c_Node2d()).m_Node2d_new();
				t_line.p_setSize(0.0f,m_answerFontHeight,true,true);
				t_lines.p_Add4(t_line);
				if(t_word.compareTo(" ")==0){
					continue;
				}
			}
			t_offset=t_item.p_width();
			// Spaces and punctuation advance the line by only 35% of their width, which tightens
			// the spacing around them.
			if(t_punctuationWithSpace.indexOf(t_word)!=-1){
				t_offset*=0.35f;
			}
			// The item is centred within the advance it adds, at half the line height.
			t_item.p_setPosition(t_line.p_width()+t_offset*0.5f,t_line.p_height()*0.5f);
			t_line.p_addChild(t_item);
			t_line.p_setSize(t_line.p_width()+t_offset,t_line.p_height(),false,false);
		}
		// The container's height is lines times font height: 3 lines at 20 give 60.
		m_linesContainer.p_setSize(t_maxWidth,(float)(t_lines.p_Size())*m_answerFontHeight,true,true);
		for(int t_i3=0;t_i3<t_lines.p_Size();t_i3=t_i3+1){
			c_Node2d t_line2=t_lines.p_Get2(t_i3);
			// Each line is centred horizontally, and line i is centred vertically at (i+0.5) times
			// the font height.
			t_line2.p_setPosition(m_linesContainer.p_width()*0.5f,m_answerFontHeight*((float)(t_i3)+0.5f));
			m_linesContainer.p_addChild(t_line2);
		}
	}
	public final void p_initWith2(c_PuzzleData t_puzzleData){
		m_puzzleData=t_puzzleData;
		m_answerFontHeight=m_originalFontHeight;
		do{
			m_answers.p_Clear();
			for(int t_i=0;t_i<t_puzzleData.m_wordList.p_Size();t_i=t_i+1){
				c_WordData t_wd=t_puzzleData.m_wordList.p_Get2(t_i);
				// The answer containers are rebuilt on each pass because their size comes from the
				// current font height.
				c_AnswerContainer t_word=(new c_AnswerContainer()).m_AnswerContainer_new(m_answerFontHeight*0.9f,false,false);
				t_word.p_initWith(t_wd);
				m_answers.p_Set9(t_wd.m_idInQuote,t_word);
			}
			p_rebuildLines();
			if(m_linesContainer.p_height()<=m_maxHeight){
				break;
			}
			// Each retry shrinks the font by 5%, so 30 becomes 28.5, then 27.075, until the lines
			// fit.
			m_answerFontHeight*=0.95f;
		}while(!(false));
		p_setSize(p_width(),m_linesContainer.p_height(),false,false);
		m_linesContainer.p_setPosition(p_width()*0.5f,p_height()*0.5f);
		m_idInFocus=-1;
	}
	public final void p_moveFocusTo(c_WordData t_wordData){
		for(int t_i=0;t_i<m_answers.p_Count();t_i=t_i+1){
			c_AnswerContainer t_container=m_answers.p_Get2(t_i);
			// Each container's focus is set by reference equality. If no container matches,
			// m_idInFocus keeps its previous value.
			t_container.p_isInFocus2(t_container.m_wordData==t_wordData);
			if(t_container.p_isInFocus()){
				m_idInFocus=t_i;
			}
		}
	}
	public final c_WordData p_getWordAt(float t_x,float t_y){
		for(int t_i=0;t_i<m_answers.p_Count();t_i=t_i+1){
			c_AnswerContainer t_container=m_answers.p_Get2(t_i);
			if(t_container.p_containsPoint(t_x,t_y)){
				return t_container.m_wordData;
			}
		}
		return null;
	}
	public final void p_updateAnswerContainers(){
		c_ValueEnumerator t_=m_answers.p_Values().p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_AnswerContainer t_c=t_.p_NextObject();
			t_c.p_updateWordLabel();
		}
	}
	public final c_WordData p_getNextWordData(){
		int t_maxId=m_answers.p_Count()-1;
		// The search starts after the focused answer, wraps around, and returns null once it is
		// back where it started without finding an unsolved word.
		int t_firstId=bb_utilities.g_wrapNumber(m_idInFocus+1,0,t_maxId);
		int t_newId=t_firstId;
		do{
			c_AnswerContainer t_container=m_answers.p_Get2(t_newId);
			c_WordData t_wordData=t_container.m_wordData;
			if(!t_wordData.p_isSolved()){
				return t_wordData;
			}
			t_newId=bb_utilities.g_wrapNumber(t_newId+1,0,t_maxId);
		}while(!(t_newId==t_firstId));
		return null;
	}
}
