/*
 * Turns a JSON text into tokens one at a time with a one-character lookahead: m_char holds the
 * character already read, m_stringIndex points just past it, and 0 in m_char marks the end of
 * input. The constructor primes that lookahead. Each p_NextToken call skips whitespace and
 * comments, dispatches on m_char, and leaves the lookahead on the first character after the token.
 * Errors come back as a token of type -1, and every token returned is the shared reusable
 * instance, so a caller must read it before asking for the next.
 */
package com.valritor.crosswords;

class c_JSONTokeniser extends Object
{
	boolean m_silent;
	String m_jsonString="";
	int m_stringIndex=0;
	int m_char=0;
	public c_JSONTokeniser(){
		m_silent = false;
	}
	public final int p_NextChar(){
		if(this.m_stringIndex>=this.m_jsonString.length()){
			this.m_char=0;
		}else{
			this.m_char=(int)this.m_jsonString.charAt(this.m_stringIndex);
			this.m_stringIndex+=1;
		}
		return this.m_char;
	}
	public final c_JSONTokeniser m_JSONTokeniser_new(String t_jsonString,boolean t_silent){
		this.m_silent=t_silent;
		this.m_jsonString=t_jsonString;
		this.p_NextChar();
		return this;
	}
	public final int p_SkipWhitespace(){
		int t_startIndex=this.m_stringIndex;
		while(this.m_char<=32 && this.m_char!=0){
			this.p_NextChar();
		}
		return this.m_stringIndex-t_startIndex;
	}
	public final String p_GetCurrentSectionString(int t_backCount,int t_forwardCount){
		return "Section: "+bb_std_lang.slice(this.m_jsonString,bb_math.g_Max(this.m_stringIndex-t_backCount,0),bb_math.g_Min(this.m_stringIndex+t_forwardCount,this.m_jsonString.length()));
	}
	public final void p_ParseFailure(String t_errorMsg){
		if(this.m_silent){
			return;
		}
		bb_std_lang.print("JSON parse error at index: "+String.valueOf(this.m_stringIndex));
		bb_std_lang.print(t_errorMsg);
		bb_std_lang.print(this.p_GetCurrentSectionString(20,20));
		// Jumping to the end makes the next read return 0, which stops the caller's loops; in
		// silent mode the index is left where it is.
		this.m_stringIndex=this.m_jsonString.length();
	}
	public final int p_SkipComments(){
		int t_startIndex=this.m_stringIndex;
		if(this.m_char==47){
			this.p_NextChar();
			if(this.m_char==47){
				do{
					this.p_NextChar();
				}while(!(this.m_char==13 || this.m_char==10 || this.m_char==0));
			}else{
				if(this.m_char==42){
					do{
						this.p_NextChar();
						if(this.m_char==42){
							do{
								this.p_NextChar();
							}while(this.m_char==42);
							if(this.m_char==47){
								break;
							}
						}
					}while(!(this.m_char==0));
					// reached the end of input without a closing "*/"
					if(this.m_char==0){
						this.p_ParseFailure("Unterminated comment");
					}
				}else{
					this.p_ParseFailure("Unrecognised comment opening");
				}
			}
			// Steps past the closing slash of a block comment, or past the line break that ends a
			// line comment, so the lookahead lands on the next character.
			this.p_NextChar();
		}
		return this.m_stringIndex-t_startIndex;
	}
	public final void p_SkipIgnored(){
		// Alternates the two skips until a full round consumes nothing, so runs of whitespace and
		// comments in any order are passed.
		do{
		}while(!(this.p_SkipWhitespace()+this.p_SkipComments()==0));
	}
	public final int p_ParseInteger(String t_val){
		return Integer.parseInt(t_val.trim());
	}
	public final c_JSONToken p_ParseNumberToken(int t_startChar){
		// The number's first character is already in m_char, one behind m_stringIndex. Scanning
		// stops at a space, comma, closing brace or bracket, and the slice excludes that
		// terminator, which stays as the lookahead. For "12," reading ',' leaves the index at 3,
		// giving slice(0, 2) = "12".
		int t_startIndex=this.m_stringIndex-1;
		while(this.m_char!=32 && this.m_char!=44 && this.m_char!=125 && this.m_char!=93 && this.m_char!=0){
			this.p_NextChar();
		}
		if(this.m_char==0){
			this.p_ParseFailure("Unterminated Number");
			return c_JSONToken.m_CreateToken4(-1,null);
		}
		String t_subString=bb_std_lang.slice(this.m_jsonString,t_startIndex,this.m_stringIndex-1);
		// Text with a point or exponent becomes type 12 holding the raw string. Otherwise it
		// becomes type 13, and Integer.parseInt throws on text such as a lone minus sign or a
		// value outside int range.
		if(t_subString.indexOf(".",0)!=-1 || t_subString.indexOf("e",0)!=-1 || t_subString.indexOf("E",0)!=-1){
			return c_JSONToken.m_CreateToken3(12,t_subString);
		}
		return c_JSONToken.m_CreateToken2(13,this.p_ParseInteger(t_subString));
	}
	public final c_JSONToken p_NextToken(){
		this.p_SkipIgnored();
		c_JSONToken t_token=null;
		int t_2=this.m_char;
		if(t_2==123){
			t_token=c_JSONToken.m_CreateToken3(1,"{");
		}else{
			if(t_2==125){
				t_token=c_JSONToken.m_CreateToken3(2,"}");
			}else{
				if(t_2==91){
					t_token=c_JSONToken.m_CreateToken3(3,"[");
				}else{
					if(t_2==93){
						t_token=c_JSONToken.m_CreateToken3(4,"]");
					}else{
						if(t_2==44){
							t_token=c_JSONToken.m_CreateToken3(0,",");
						}else{
							if(t_2==58){
								t_token=c_JSONToken.m_CreateToken3(6,":");
							}else{
								if(t_2==116){
									// The first letter is the lookahead, so only the rest is
									// compared. Advancing the index by its length lets the final
									// p_NextChar read the character after the word, and a mismatch
									// leaves the token null for the unknown-token failure.
									if(bb_std_lang.slice(this.m_jsonString,this.m_stringIndex,this.m_stringIndex+3).compareTo("rue")==0){
										this.m_stringIndex+=3;
										t_token=c_JSONToken.m_CreateToken3(7,"true");
									}
								}else{
									if(t_2==102){
										if(bb_std_lang.slice(this.m_jsonString,this.m_stringIndex,this.m_stringIndex+4).compareTo("alse")==0){
											this.m_stringIndex+=4;
											t_token=c_JSONToken.m_CreateToken3(8,"false");
										}
									}else{
										if(t_2==110){
											if(bb_std_lang.slice(this.m_jsonString,this.m_stringIndex,this.m_stringIndex+3).compareTo("ull")==0){
												this.m_stringIndex+=3;
												t_token=c_JSONToken.m_CreateToken3(9,"null");
											}
										}else{
											if(t_2==34){
												int t_startingIndex=this.m_stringIndex;
												// The search starts just after the opening quote,
												// and a quote after an odd run of backslashes is
												// skipped; escape sequences stay raw in the value.
												int t_closingIndex=this.m_jsonString.indexOf("\"",t_startingIndex);
												while(t_closingIndex!=-1 && this.p_IsEscaped(t_closingIndex)){
													t_closingIndex=this.m_jsonString.indexOf("\"",t_closingIndex+1);
												}
												if(t_closingIndex==-1){
													this.p_ParseFailure("Unterminated string");
													return c_JSONToken.m_CreateToken4(-1,null);
												}
												t_token=c_JSONToken.m_CreateToken3(10,bb_std_lang.slice(this.m_jsonString,t_startingIndex,t_closingIndex));
												this.m_stringIndex=t_closingIndex+1;
											}else{
												if(this.m_char==45 || this.p_IsDigit(this.m_char)){
													// Returns at once, skipping the final p_NextChar,
													// because the number scan has already left the
													// lookahead on its terminator.
													return this.p_ParseNumberToken(this.m_char);
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		if(t_token==null){
			this.p_ParseFailure("Unknown token, char: "+String.valueOf((char)this.m_char)+" code: "+String.valueOf(this.m_char));
			return c_JSONToken.m_CreateToken4(-1,null);
		}
		this.p_NextChar();
		return t_token;
	}
	public final c_JSONTokeniser m_JSONTokeniser_new2(){
		return this;
	}
	public final boolean p_IsDigit(int t_c){
		return t_c>=48 && t_c<=58;
	}
	/**
	 * True when the character at t_index follows an odd run of backslashes, as in \" but not \\".
	 */
	public final boolean p_IsEscaped(int t_index){
		int t_backslashes=0;
		// The scan cannot run past the start of the text, because the character just before the
		// search start is the opening quote, which is not a backslash.
		while((int)this.m_jsonString.charAt(t_index-1-t_backslashes)==92){
			t_backslashes+=1;
		}
		return t_backslashes%2==1;
	}
}
