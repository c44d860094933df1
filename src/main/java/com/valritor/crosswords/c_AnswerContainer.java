/*
 * Draws a pill-shaped answer box: a rectangle between two circles, a text label on top, and
 * optionally a numbered tag in the left circle. The first constructor lays the pieces out for a
 * given height. p_initWith then binds a word and calls p_updateWordLabel, which resizes the box
 * around the label and moves the pieces. Focus and night mode only change colours, through
 * p_updateAppearance.
 */
package com.valritor.crosswords;

class c_AnswerContainer extends c_Node2d{
	boolean m_withTag;
	boolean m_isCapitalized;
	c_Label m_wordLabel;
	float m_stdLabelHeight;
	boolean m_isFocused;
	c_Sprite m_bgRect;
	c_Sprite[] m_bgCircles=new c_Sprite[2];
	c_Tag m_tag;
	c_WordData m_wordData;
	public final c_AnswerContainer m_AnswerContainer_new(float t_height,boolean t_containTag,boolean t_capitalize){
		super.m_Node2d_new();
		// The box starts twice as wide as it is tall. Height 40 gives width 80, a 40x40 rectangle
		// centred at x 40, and circles centred at x 20 and x 60, whose halves cap the rectangle's
		// ends.
		p_setSize(t_height*2.0f,t_height,true,true);
		this.m_withTag=t_containTag;
		this.m_isCapitalized=t_capitalize;
		this.m_wordLabel=(new c_Label()).m_Label_new("",bb_uigraphics.g_smallFont,1.0f,1,false,false,0.0f,0.0f,"");
		this.m_stdLabelHeight=p_height()*1.1111112f*bb_manager_text.g_FONT_HEIGHT_MULTIPLIER;
		this.m_wordLabel.p_resizeBy2(m_stdLabelHeight/this.m_wordLabel.p_height(),true,true);
		this.m_bgRect=(new c_Sprite()).m_Sprite_new(bb_director.g_imagePool.p_getCached("nuts_square_white_16.png","",1,c_Image.m_DefaultFlags));
		this.m_bgRect.p_setSize(p_width()-p_height(),p_height(),true,true);
		this.m_bgRect.p_setPosition(p_width()*0.5f,p_height()*0.5f);
		p_addChild(this.m_bgRect);
		for(int t_i=0;t_i<bb_std_lang.length(this.m_bgCircles);t_i=t_i+1){
			this.m_bgCircles[t_i]=(new c_Sprite()).m_Sprite_new(bb_director.g_imagePool.p_getCached("nuts_circle_white_256.png","",1,c_Image.m_DefaultFlags));
			this.m_bgCircles[t_i].p_setSize(p_height(),p_height(),true,true);
			this.m_bgCircles[t_i].p_setPosition(p_height()*0.5f+(p_width()-p_height())*(float)t_i,p_height()*0.5f);
			p_addChild(this.m_bgCircles[t_i]);
			// Only the left circle, index 0, carries the tag. p_initWith expects m_tag to exist
			// whenever m_withTag is true.
			if(t_i==0 && m_withTag){
				this.m_tag=(new c_Tag()).m_Tag_new(false);
				this.m_tag.p_setSize(p_height(),p_height(),true,true);
				this.m_tag.p_setPosition(this.m_bgCircles[t_i].p_width()*0.5f,this.m_bgCircles[t_i].p_height()*0.5f);
				this.m_bgCircles[t_i].p_addChild(this.m_tag);
			}
		}
		p_addChild(this.m_wordLabel);
		p_updateAppearance();
		return this;
	}
	/**
	 * Runs only the base setup and creates no sprites or label, so the other methods need the
	 * first constructor.
	 */
	public final c_AnswerContainer m_AnswerContainer_new2(){
		super.m_Node2d_new();
		return this;
	}
	public final void p_setBgColor(int[] t_rgb){
		// An array of any other length, including an empty one, clears the tint on all three
		// shapes instead.
		if(bb_std_lang.length(t_rgb)==3){
			this.m_bgRect.p_setColor2(t_rgb);
			this.m_bgCircles[0].p_setColor2(t_rgb);
			this.m_bgCircles[1].p_setColor2(t_rgb);
		}else{
			this.m_bgRect.p_clearColor();
			this.m_bgCircles[0].p_clearColor();
			this.m_bgCircles[1].p_clearColor();
		}
	}
	public final void p_updateAppearance(){
		if(this.m_isFocused){
			this.m_wordLabel.p_clearColor();
			p_setBgColor(c_ImageManager.m_COLOR_D_YELLOW);
		}else{
			if(c_ImageManager.m_isNightMode){
				this.m_wordLabel.p_setColor2(c_UIGraphics.m_COLOR_GREY_248);
				p_setBgColor(c_UIGraphics.m_COLOR_GREY_80);
			}else{
				this.m_wordLabel.p_setColor2(c_UIGraphics.m_COLOR_GREY_64);
				p_setBgColor(c_UIGraphics.m_COLOR_GREY_248);
			}
		}
	}
	public final void p_updateWordLabel(){
		int t_letterCount=0;
		String t_newLabel="";
		// Status 1 shows the whole answer. Otherwise revealed letters show, other spaces stay
		// spaces, and every other character becomes a bullet. For language ids 7 and up, a space
		// goes before each character after the first.
		if(this.m_wordData.m_status==1){
			t_letterCount=this.m_wordData.m_word.length();
			t_newLabel=this.m_wordData.m_asInQuote;
		}else{
			t_letterCount=this.m_wordData.p_getRevealedLetterCount();
			t_newLabel="";
			for(int t_i=0;t_i<this.m_wordData.m_asInQuote.length();t_i=t_i+1){
				if(t_newLabel.length()>0 && bb_director.g_uiLanguageId>=7){
					t_newLabel+=" ";
				}
				// m_letterStatus is indexed by character position in m_asInQuote, so it must be at
				// least that long.
				if(this.m_wordData.m_letterStatus[t_i]==1){
					t_newLabel+=bb_std_lang.slice(this.m_wordData.m_asInQuote,t_i,t_i+1);
				}else{
					if(this.m_wordData.m_asInQuote.charAt(t_i)==' '){
						t_newLabel+=" ";
					}else{
						t_newLabel+="•";
					}
				}
			}
		}
		this.m_wordLabel.p_resizeBy2(this.m_stdLabelHeight/this.m_wordLabel.p_height(),true,true);
		if(this.m_isCapitalized){
			// The full answer is set first so that the width below is measured from it. The masked
			// text replaces it at the end.
			this.m_wordLabel.p_setText2(this.m_wordData.m_asInQuote.toUpperCase(),"");
		}else{
			this.m_wordLabel.p_setText2(this.m_wordData.m_asInQuote,"");
		}
		// The width is the label width plus one height for the two half-circle caps, plus one more
		// height when a tag takes the left circle. The label then shifts right by a quarter
		// height.
		if(m_withTag){
			p_setSize(this.m_wordLabel.p_width()+p_height()*2.0f,p_height(),false,false);
		}else{
			p_setSize(this.m_wordLabel.p_width()+p_height(),p_height(),false,false);
		}
		float t_labelY=p_height()*0.5f;
		// With no revealed letters the label sits at 55% of the height instead of the middle.
		if(t_letterCount==0){
			t_labelY=p_height()*0.55f;
		}
		if(m_withTag){
			this.m_wordLabel.p_setPosition(p_width()*0.5f+p_height()*0.25f,t_labelY);
		}else{
			this.m_wordLabel.p_setPosition(p_width()*0.5f,t_labelY);
		}
		this.m_bgRect.p_setSize(p_width()-p_height(),p_height(),true,true);
		this.m_bgRect.p_setPosition(p_width()*0.5f,p_height()*0.5f);
		for(int t_j=0;t_j<bb_std_lang.length(this.m_bgCircles);t_j=t_j+1){
			this.m_bgCircles[t_j].p_setPosition(p_height()*0.5f+(p_width()-p_height())*(float)t_j,p_height()*0.5f);
		}
		if(m_isCapitalized){
			this.m_wordLabel.p_setText2(t_newLabel.trim().toUpperCase(),"");
		}else{
			this.m_wordLabel.p_setText2(t_newLabel.trim(),"");
		}
	}
	public final void p_initWith(c_WordData t_wordData){
		this.m_wordData=t_wordData;
		if(this.m_withTag){
			// Shows the zero-based m_idInQuote as a one-based number.
			this.m_tag.p_setLabel((this.m_wordData.m_idInQuote+1));
		}
		p_updateWordLabel();
	}
	public final boolean p_isInFocus(){
		return this.m_isFocused;
	}
	public final void p_isInFocus2(boolean t_state){
		this.m_isFocused=t_state;
		p_updateAppearance();
	}
}
