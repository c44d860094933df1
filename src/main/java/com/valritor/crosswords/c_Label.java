/*
 * Lays out and draws a bitmap-font text node. The text is either wrapped to a maximum width or cut
 * with "..." to fit one line, and the unscaled size of the result sets the node size. p_setText2
 * resets the layout and calls p_breakLine for each source line; that call appends to m__text and
 * grows m__width_noscale and m__height_noscale. p_setSize then turns the node size back into the X
 * and Y font scales. p_draw applies those scales, shifts by anchor and alignment, and puts this
 * label's border, shadow and colour into the shared font only while it draws.
 */
package com.valritor.crosswords;

class c_Label extends c_Node2d {
	c_BitmapFont m__font=null;
	/**
	 * Factors from font units to node size, rebuilt by p_setSize from the unscaled width and
	 * height.
	 */
	float m__fontScaleX=.0f;
	float m__fontScaleY=.0f;
	boolean m_hasBorder=false;
	boolean m_hasShadow=false;
	/**
	 * When greater than zero, text wraps so each line's scaled width stays within this limit.
	 */
	float m__maxWrapWidth=.0f;
	/**
	 * Scaled width limit for single-line text; zero means the text is never truncated.
	 */
	float m__maxNoWrapWidth=.0f;
	String m__text="";
	/**
	 * Widest laid-out line and total text height, both in unscaled font units.
	 */
	float m__width_noscale=.0f;
	float m__height_noscale=.0f;
	/**
	 * Single-line text, possibly cut with "...", drawn instead of m__text when m__maxNoWrapWidth
	 * is positive.
	 */
	String m__truncatedText="";
	int m__align=0;
	/**
	 * Fraction of the unscaled width that p_draw uses to shift text for alignment: 0, 0.5 or 1.
	 */
	float m__alignOffset=.0f;
	boolean m__hasCustomColor=false;
	int[] m__color=new int[3];
	/**
	 * Appends t_str to m__text and inserts a newline wherever the scaled width of the current line
	 * would pass m__maxWrapWidth, adding t_lineHeight to m__height_noscale per break. "zh" may
	 * break between any two characters, "ja" between characters with its own no-break sets, and
	 * any other code only at spaces. t_test holds the current line, which is measured in font
	 * units.
	 */
	public final void p_breakLine(String t_str,float t_lineHeight,String t_lang){
		boolean t_SpacedScript=false;
		boolean t_BreakAnywhere=false;
		boolean t_PrintingMark=false;
		int t_i=0;
		int t_j=0;
		float t_textWidth=0;
		String t_word="";
		String t_test="";
		int t_1=t_lang.compareTo("zh");
		if(t_1==0){
			t_BreakAnywhere=true;
		}else{
			if(t_lang.compareTo("ja")==0){
				t_PrintingMark=true;
			}else{
				t_SpacedScript=true;
			}
		}
		if(t_SpacedScript){
			String[] t_1x=bb_std_lang.split(t_str," ");
			t_i=0;
			while(t_i<bb_std_lang.length(t_1x)){
				String t_2=t_1x[t_i];
				String t_space="";
				if(t_i>0){
					t_space=" ";
				}
				t_i+=1;
				t_word=t_2;
				// t_j is the line length before this word, and it is zero only for the first word
				// of the call. A first word wider than the limit therefore stays in place instead
				// of forcing a break in front of it.
				t_j=t_test.length();
				t_test+=t_space+t_word;
				t_textWidth=m__font.p_GetTxtWidth2(t_test);
				// Example: limit 200 and scale 0.5, where "ab cd" measures 450; then 225 > 200, so
				// a newline replaces the space and the new line starts with "cd".
				if(m__fontScaleX*t_textWidth>m__maxWrapWidth && t_j!=0){
					m__text+="\n"+t_word;
					m__height_noscale+=t_lineHeight;
					t_textWidth=m__font.p_GetTxtWidth2(t_word);
					t_test=t_word;
				}else{
					m__text+=t_space+t_word;
				}
				// After a break, t_textWidth is the width of the word alone, so only whole lines
				// feed the maximum.
				if(t_textWidth>m__width_noscale){
					m__width_noscale=t_textWidth;
				}
			}
		}else{
			if(t_BreakAnywhere){
				t_j=0;
				while(t_j<t_str.length()){
					t_i=t_j;
					t_j+=1;
					String t_char=bb_std_lang.slice(t_str,t_i,t_j);
					// t_i is reused as the line length before this character; zero forbids a break
					// at the start of a line.
					t_i=t_test.length();
					t_test+=t_char;
					t_textWidth=m__font.p_GetTxtWidth2(t_test);
					boolean t_breakHere=m__fontScaleX*t_textWidth>m__maxWrapWidth && t_i!=0;
					// no break right after an opening mark or right before a closing mark
					if(t_breakHere && "$(\u00a3\u00a5\u00b7\u2018\"\u3008\u300a\u300c\u300e\u3010\u3014\u3016\u301d\ufe59\ufe5b\uff04\uff08\uff0e\uff3b\uff5b\uffe1\uffe5".indexOf(t_word,0)>=0){
						t_breakHere=false;
					}
					if(t_breakHere && "!%),.:;?]}\u00a2\u00b0\u00b7\u2019\"\u2020\u2021\u203a\u2103\u2236\u3001\u3002\u3003\u3006\u3015\u3017\u301e\ufe5a\ufe5c\uff01\uff02\uff05\uff07\uff09\uff0c\uff0e\uff1a\uff1b\uff1f\uff01\uff3d\uff5d\uff5e".indexOf(t_char,0)>=0){
						t_breakHere=false;
					}
					if(t_breakHere){
						m__text+="\n"+t_char;
						m__height_noscale+=t_lineHeight;
						t_textWidth=m__font.p_GetTxtWidth2(t_char);
						t_test=t_char;
					}else{
						m__text+=t_char;
					}
					if(t_textWidth>m__width_noscale){
						m__width_noscale=t_textWidth;
					}
					// The previous character is kept so the next pass can refuse a break right
					// after an opening mark.
					t_word=t_char;
				}
			}else{
				if(t_PrintingMark){
					t_j=0;
					while(t_j<t_str.length()){
						t_i=t_j;
						t_j+=1;
						String t_char2=bb_std_lang.slice(t_str,t_i,t_j);
						t_i=t_test.length();
						t_test+=t_char2;
						t_textWidth=m__font.p_GetTxtWidth2(t_test);
						boolean t_breakHere2=m__fontScaleX*t_textWidth>m__maxWrapWidth && t_i!=0;
						// As in the "zh" branch, breaks are blocked after characters in the first
						// set or before characters in the second, but only once the line is
						// non-empty.
						if(t_i!=0){
							if("([\uff5b\u3014\u3008\u300a\u300c\u300e\u3010\u3018\u3016\u301d\u2018\"\uff5f\u00ab".indexOf(t_word,0)>=0){
								t_breakHere2=false;
							}else{
								if(")]\uff5d\u3015\u3009\u300b\u300d\u300f\u3011\u3019\u3017\u301f\u2019\"\uff60\u00bb\u30fd\u30fe\u30fc\u30a1\u30a3\u30a5\u30a7\u30a9\u30c3\u30e3\u30e5\u30e7\u30ee\u30f5\u30f6\u3041\u3043\u3045\u3047\u3049\u3063\u3083\u3085\u3087\u308e\u3095\u3096\u31f0\u31f1\u31f2\u31f3\u31f4\u31f5\u31f6\u31f7\u31f8\u31f9\u31fa\u31fb\u31fc\u31fd\u31fe\u31ff\u3005\u303b\u2010\u30a0\u2013\u301c ?!\u203c\u2047\u2048\u2049\u30fb\u3001:;,\u3002.".indexOf(t_char2,0)>=0){
									t_breakHere2=false;
								}
							}
						}
						if(t_breakHere2){
							m__text+="\n"+t_char2;
							m__height_noscale+=t_lineHeight;
							t_textWidth=m__font.p_GetTxtWidth2(t_char2);
							t_test=t_char2;
						}else{
							m__text+=t_char2;
						}
						if(t_textWidth>m__width_noscale){
							m__width_noscale=t_textWidth;
						}
						t_word=t_char2;
					}
				}
			}
		}
	}
	/**
	 * Derives the font scales from the new size: Y is h divided by the unscaled height, and X is w
	 * divided by the unscaled width. When either width is zero, X takes the Y value. Example:
	 * unscaled 200x50 set to 100x25 gives both scales 0.5.
	 */
	public final void p_setSize(float t_w,float t_h,boolean t_scaleChildren,boolean t_repositionChildren){
		super.p_setSize(t_w,t_h,t_scaleChildren,t_repositionChildren);
		m__fontScaleY=t_h/m__height_noscale;
		if(t_w!=.0 && m__width_noscale!=.0){
			m__fontScaleX=t_w/m__width_noscale;
		}else{
			m__fontScaleX=m__fontScaleY;
		}
	}
	public final void p_setText2(String t_txt_str,String t_lang){
		int t_i=0;
		// Wrapping path: the layout is rebuilt from empty, and each line of the input is trimmed
		// and broken separately.
		if(m__maxWrapWidth>.0){
			m__text="";
			m__width_noscale=0.0f;
			// Example: font height 40 and kerning y 4 give 44 per line. Two lines give 44 + 44,
			// and removing the trailing kerning at the end leaves 84.
			float t_lineHeight=m__font.p_GetFontHeight()+m__font.p_Kerning().m_y;
			m__height_noscale=t_lineHeight;
			String[] t_2=bb_std_lang.split(t_txt_str,"\n");
			while(t_i<bb_std_lang.length(t_2)){
				String t_lines=t_2[t_i];
				t_i+=1;
				p_breakLine(t_lines.trim(),t_lineHeight,t_lang);
				if(t_i<bb_std_lang.length(t_2)){
					m__text+="\n";
					m__height_noscale+=t_lineHeight;
				}
			}
			m__height_noscale-=m__font.p_Kerning().m_y;
		}else{
			m__text=t_txt_str;
			float t_w=m__font.p_GetTxtWidth2(t_txt_str);
			m__height_noscale=m__font.p_GetTxtHeight(t_txt_str);
			// Text that fits, or any text when the no-wrap limit is zero, is shown whole.
			if(m__maxNoWrapWidth==.0 || m__fontScaleX*t_w<=m__maxNoWrapWidth){
				m__truncatedText=t_txt_str;
				m__width_noscale=t_w;
			}else{
				// Drops one character at a time from the end and appends "..." until the scaled
				// width fits. The loop stops after trying a single kept character.
				t_i=t_txt_str.length()-1;
				while(t_i>0){
					m__truncatedText=bb_std_lang.slice(t_txt_str,0,t_i)+"...";
					t_w=m__font.p_GetTxtWidth2(m__truncatedText);
					if(m__fontScaleX*t_w<=m__maxNoWrapWidth){
						break;
					}
					t_i-=1;
				}
				m__width_noscale=t_w;
			}
		}
		// Both sides use the Y scale, so p_setSize sets X equal to Y again whenever the unscaled
		// width is non-zero.
		p_setSize(m__width_noscale*m__fontScaleY,m__height_noscale*m__fontScaleY,true,true);
	}
	/**
	 * Maps 1, 2 and 3 to offsets 0, 0.5 and 1; any other value leaves the old offset in place. The
	 * director flag is set only while the label is visible.
	 */
	public final void p_setAlign(int t_align){
		m__align=t_align;
		if(t_align==1){
			m__alignOffset=.0f;
		}else{
			if(t_align==2){
				m__alignOffset=0.5f;
			}else{
				if(t_align==3){
					m__alignOffset=1.0f;
				}
			}
		}
		if(p_visible()){
			bb_director.g_invalidated=true;
		}
	}
	/**
	 * The X scale seeds both scales before layout. The no-wrap limit is stored only when
	 * t_maxWrapWidth is 0, so this constructor never enables wrapping and truncation together.
	 */
	public final c_Label m_Label_new(String t_text,c_BitmapFont t_font,float t_fontScaleX,int t_align,boolean t_hasBorder,boolean t_hasShadow,float t_maxWrapWidth,float t_maxNoWrapWidth,String t_lang){
		super.m_Node2d_new();
		m__font=t_font;
		m__fontScaleX=t_fontScaleX;
		m__fontScaleY=t_fontScaleX;
		m_hasBorder=t_hasBorder;
		m_hasShadow=t_hasShadow;
		m__maxWrapWidth=t_maxWrapWidth;
		if(t_maxWrapWidth==.0){
			m__maxNoWrapWidth=t_maxNoWrapWidth;
		}
		p_setText2(t_text,t_lang);
		p_setAlign(t_align);
		return this;
	}
	public final c_Label m_Label_new2(){
		super.m_Node2d_new();
		return this;
	}
	public final void p_setColor(int t_r,int t_g,int t_b){
		m__hasCustomColor=true;
		m__color[0]=t_r;
		m__color[1]=t_g;
		m__color[2]=t_b;
		if(p_visible()){
			bb_director.g_invalidated=true;
		}
	}
	public final void p_clearColor(){
		m__hasCustomColor=false;
	}
	/**
	 * Exactly three components set a custom colour. Any other length, such as an empty array,
	 * clears it, so p_draw leaves the current graphics colour alone.
	 */
	public final void p_setColor2(int[] t_c){
		if(bb_std_lang.length(t_c)==3){
			p_setColor(t_c[0],t_c[1],t_c[2]);
		}else{
			p_clearColor();
		}
	}
	public final float p_getFontScaleX(){
		return m__fontScaleX;
	}
	/**
	 * Passes the target size through p_setSize, which derives the same factors back; X follows Y
	 * when the unscaled width is 0.
	 */
	public final void p_setFontScale(float t_fontScaleX,float t_fontScaleY){
		p_setSize(t_fontScaleX*m__width_noscale,t_fontScaleY*m__height_noscale,true,true);
	}
	public final void p_setFontScale2(float t_fontScale){
		p_setFontScale(t_fontScale,t_fontScale);
	}
	public final float p_getFontScaleY(){
		return m__fontScaleY;
	}
	public final void p_draw(){
		boolean t_r=false;
		boolean t_b=false;
		if(!p_visible()){
		}else{
			bb_graphics.g_PushMatrix();
			float t_v_origin=bb_graphics.g_GetAlpha();
			bb_graphics.g_SetAlpha(p_alpha());
			bb_graphics.g_Translate(p_x(),p_y());
			bb_graphics.g_Scale(m__fontScaleX,m__fontScaleY);
			bb_graphics.g_Rotate(p_angle());
			bb_graphics.g_PushMatrix();
			// The shift is in unscaled units: anchor minus alignment offset. Example: anchor 0.5
			// with offset 0.5 gives no horizontal shift.
			bb_graphics.g_Translate(-m__width_noscale*(p_anchorX()-m__alignOffset),-m__height_noscale*p_anchorY());
			// The font is shared, so its border and shadow flags are saved here and restored after
			// this label draws.
			t_r=m__font.p_DrawBorder();
			t_b=m__font.p_DrawShadow();
			m__font.p_DrawBorder2(m_hasBorder);
			m__font.p_DrawShadow2(m_hasShadow);
			if(m__hasCustomColor){
				bb_graphics.g_SetColor((float)(m__color[0]),(float)(m__color[1]),(float)(m__color[2]));
			}
			if(m__maxNoWrapWidth>.0){
				m__font.p_DrawText3(m__truncatedText,0.0f,0.0f,m__align);
			}else{
				m__font.p_DrawText3(m__text,0.0f,0.0f,m__align);
			}
			if(m__hasCustomColor){
				// Resets to white so later drawing is not tinted by this label.
				bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
			}
			m__font.p_DrawBorder2(t_r);
			m__font.p_DrawShadow2(t_b);
			bb_graphics.g_PopMatrix();
			// Children are placed from the anchor only, without the alignment offset, but keep the
			// label's scale and rotation.
			bb_graphics.g_Translate(0.0f-m__width_noscale*p_anchorX(),0.0f-m__height_noscale*p_anchorY());
			int t_i=0;
			while(t_i<m_children.p_Size()){
				c_Node2d t_c=m_children.p_Get2(t_i);
				t_i+=1;
				t_c.p_draw();
			}
			bb_graphics.g_SetAlpha(t_v_origin);
			bb_graphics.g_PopMatrix();
		}
	}
}
