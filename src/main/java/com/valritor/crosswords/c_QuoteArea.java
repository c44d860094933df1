/*
 * Sizes and places the quote container and the author label inside a fixed area. p_initWith2 fills
 * both and centres them vertically. Taps go to the quote container for hit-testing, and a hit on
 * an unsolved word is passed to the puzzle scene as a focus change. p_setLocked switches that off.
 */
package com.valritor.crosswords;

//Container for Quote and Author. Handles tapping on words. Abstracts Answers - doesn't expose them out


class c_QuoteArea extends c_Node2d implements c_IUserInputReceiver{
	c_IPuzzleScene m_puzzleScene;
	c_QuestionContainer m_quote;
	c_Label m_author;
	c_PuzzleData m_puzzleData;
	boolean m_isLocked;
	public c_QuoteArea() {
		m_puzzleScene=null;
		m_quote=null;
		m_author=null;
		m_puzzleData=null;
		m_isLocked=false;
	}
	public final c_QuoteArea m_QuoteArea_new(float t_w,float t_h,c_IPuzzleScene t_puzzleScene){
		super.m_Node2d_new();
		m_puzzleScene=t_puzzleScene;
		p_setSize(t_w,t_h,true,true);
		// Answer text is 15% of the area height, and the quote may use up to 95% of the height
		// before its font shrinks.
		float t_answerFontHeight=t_h*0.15f;
		m_quote=(new c_QuestionContainer()).m_QuestionContainer_new(t_w,t_h*0.95f,t_answerFontHeight);
		// The anchor sits at the top centre, so the y set later is the quote's top edge.
		m_quote.p_setAnchorPoint(0.5f,0.0f);
		p_addChild(m_quote);
		m_author=(new c_Label()).m_Label_new("",bb_uigraphics.g_smallFont,1.0f,1,false,false,0.0f,0.0f,"");
		m_author.p_setAnchorPoint(1.0f,1.0f);
		m_author.p_resizeBy2(t_answerFontHeight*0.85f/m_author.p_height(),true,true);
		if(c_ImageManager.m_isNightMode){
			m_author.p_setColor2(c_ImageManager.m_COLOR_D_YELLOW);
		}else{
			m_author.p_setColor2(c_ImageManager.m_COLOR_D_ORANGE);
		}
		p_addChild(m_author);
		return this;
	}
	public final c_QuoteArea m_QuoteArea_new2(){
		super.m_Node2d_new();
		return this;
	}
	public final void p_initWith2(c_PuzzleData t_puzzleData){
		m_puzzleData=t_puzzleData;
		m_quote.p_initWith2(t_puzzleData);
		m_author.p_setText2("- "+t_puzzleData.m_author,"");
		// The quote and the author, given 1.5 times its height, are centred as a block: h 200,
		// quote 120, author 20 gives (200-120-30)/2 = 25.
		float t_topOffset=((p_height()-m_quote.p_height()-m_author.p_height()*1.5f)*0.5f);
		m_quote.p_setPosition(p_width()*0.5f,t_topOffset);
		// With the anchor at the bottom right, the author sits one author-height in from the right
		// edge and rises from the bottom by the same offset as the quote's top gap.
		m_author.p_setPosition(p_width()-m_author.p_height(),p_height()-t_topOffset);
	}
	public final void p_moveFocusTo(c_WordData t_wordData){
		m_quote.p_moveFocusTo(t_wordData);
	}
	public final void p_setLocked(boolean t_locked){
		m_isLocked=t_locked;
	}
	/**
	 * Returns true only when a tap lands on an unsolved word. Taps on solved words, or anywhere
	 * while locked, are left for other receivers.
	 */
	public final boolean p_receiveInput(){
		if(m_isLocked){
			return false;
		}
		if(bb_input.g_TouchHit(0)!=0){
			c_WordData t_wordData=m_quote.p_getWordAt(bb_input.g_TouchX(0),bb_input.g_TouchY(0));
			if(t_wordData!=null && !t_wordData.p_isSolved()){
				m_puzzleScene.p_onWordFocusChanged(t_wordData,this);
				return true;
			}
		}
		return false;
	}
	public final void p_updateWordVisibility(c_WordData t_wordData){
		// Refreshes the label of every answer container.
		m_quote.p_updateAnswerContainers();
	}
	public final c_WordData p_getNextWordData(){
		return m_quote.p_getNextWordData();
	}
}
