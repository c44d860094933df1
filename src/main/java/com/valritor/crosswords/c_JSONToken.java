/*
 * Holds one lexical token as a numeric type code plus a boxed value, and renders it as text for
 * diagnostics. The static factories do not allocate tokens: each one overwrites and returns the
 * single shared m_reusableToken. That field must be assigned before the first call, and a token
 * handed out earlier changes when the next one is created.
 */
package com.valritor.crosswords;

class c_JSONToken extends Object
{
	int m_tokenType;
	Object m_value=null;
	public c_JSONToken(){
		m_tokenType = 0;
	}
	public final c_JSONToken m_JSONToken_new(int t_tokenType,Object t_value){
		this.m_tokenType=t_tokenType;
		this.m_value=t_value;
		return this;
	}
	public static c_JSONToken m_reusableToken;
	public static c_JSONToken m_CreateToken(int t_tokenType,float t_value){
		c_JSONToken t_token=c_JSONToken.m_reusableToken;
		t_token.m_tokenType=t_tokenType;
		t_token.m_value=new c_FloatObject().m_FloatObject_new2(t_value);
		return c_JSONToken.m_reusableToken;
	}
	public static c_JSONToken m_CreateToken2(int t_tokenType,int t_value){
		c_JSONToken t_token=c_JSONToken.m_reusableToken;
		t_token.m_tokenType=t_tokenType;
		t_token.m_value=new c_IntObject().m_IntObject_new(t_value);
		return c_JSONToken.m_reusableToken;
	}
	public static c_JSONToken m_CreateToken3(int t_tokenType,String t_value){
		c_JSONToken t_token=c_JSONToken.m_reusableToken;
		t_token.m_tokenType=t_tokenType;
		t_token.m_value=new c_StringObject().m_StringObject_new3(t_value);
		return c_JSONToken.m_reusableToken;
	}
	/**
	 * Unlike the other factories, it stores the value exactly as given; the tokeniser uses this to
	 * emit its failure token with code -1 and a null value.
	 */
	public static c_JSONToken m_CreateToken4(int t_tokenType,Object t_value){
		c_JSONToken t_token=c_JSONToken.m_reusableToken;
		t_token.m_tokenType=t_tokenType;
		t_token.m_value=t_value;
		return t_token;
	}
	/**
	 * Picks the box type from the code: 11 reads a float box, 13 an int box and 9 prints NULL. Any
	 * other code with a value is read as a string box, including the tokeniser's code 12 for
	 * decimal or exponent numbers kept as raw text.
	 */
	public final String p_GetValueString(){
		if(this.m_tokenType==11){
			return ""+bb_std_lang.as(c_FloatObject.class,this.m_value).p_ToString();
		}else{
			if(this.m_tokenType==13){
				return ""+bb_std_lang.as(c_IntObject.class,this.m_value).p_ToString();
			}else{
				if(this.m_tokenType==9){
					return "NULL";
				}else{
					if(this.m_value!=null){
						return bb_std_lang.as(c_StringObject.class,this.m_value).p_ToString();
					}
				}
			}
		}
		return "Null value";
	}
	public final String p_ToString(){
		return "JSONToken - type: "+String.valueOf(this.m_tokenType)+", value: "+this.p_GetValueString();
	}
	public final c_JSONToken m_JSONToken_new2(){
		return this;
	}
}
