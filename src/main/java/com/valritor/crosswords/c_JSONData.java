package com.valritor.crosswords;

/**
 * Reads JSON text into items over c_JSONTokeniser, and escapes strings for writing. Text that is
 * not JSON gives an empty object with m_dataType -1, so a caller that checks sees the error and
 * one that only casts gets an empty object and its own defaults.
 */
class c_JSONData{
	static boolean m_humanReadable;
	static int m_tabCount;
	static boolean m_escapeUnicode;
	static boolean m_escapeForwardSlash;
	public static c_JSONDataItem m_ReadJSON(String t_jsonString){
		c_JSONTokeniser t_tokeniser=new c_JSONTokeniser().m_JSONTokeniser_new(t_jsonString,false);
		// Only the first value is read; any text after it is ignored.
		c_JSONDataItem t_data=m_GetJSONDataItem(t_tokeniser,t_tokeniser.p_NextToken());
		if(t_data==null){
			t_data=new c_JSONObject().m_JSONObject_new();
			t_data.m_dataType=-1;
		}
		return t_data;
	}
	/**
	 * The item starting with t_token, or null on a parse error. Tokens are shared, so each one is
	 * read before the next is asked for.
	 */
	public static c_JSONDataItem m_GetJSONDataItem(c_JSONTokeniser t_tokeniser,c_JSONToken t_token){
		int t_type=t_token.m_tokenType;
		// A null from any level fails the whole read.
		if(t_type==1){
			return m_GetJSONObject(t_tokeniser);
		}else if(t_type==3){
			return m_GetJSONArray(t_tokeniser);
		}else if(t_type==10){
			return new c_JSONDataItem().m_JSONDataItem_new(5,m_UnEscapeJSON(t_token.p_GetValueString()));
		}else if(t_type==13){
			return new c_JSONDataItem().m_JSONDataItem_new(3,t_token.p_GetValueString());
		}else if(t_type==12){
			return new c_JSONDataItem().m_JSONDataItem_new(4,t_token.p_GetValueString().trim());
		}else if(t_type==7){
			return new c_JSONDataItem().m_JSONDataItem_new(6,"true");
		}else if(t_type==8){
			return new c_JSONDataItem().m_JSONDataItem_new(6,"false");
		}else if(t_type==9){
			return new c_JSONDataItem().m_JSONDataItem_new(0,"null");
		}
		return null;
	}
	public static c_JSONObject m_GetJSONObject(c_JSONTokeniser t_tokeniser){
		c_JSONObject t_object=new c_JSONObject().m_JSONObject_new();
		c_JSONToken t_token=t_tokeniser.p_NextToken();
		// Token 2 straight away is an empty object.
		if(t_token.m_tokenType==2){
			return t_object;
		}
		while(true){
			// Member names must be string tokens; after separator token 0 another member must
			// follow, so a closing token there fails.
			if(t_token.m_tokenType!=10){
				return null;
			}
			String t_name=m_UnEscapeJSON(t_token.p_GetValueString());
			// Token 6 must sit between the name and the value.
			if(t_tokeniser.p_NextToken().m_tokenType!=6){
				return null;
			}
			c_JSONDataItem t_item=m_GetJSONDataItem(t_tokeniser,t_tokeniser.p_NextToken());
			if(t_item==null){
				return null;
			}
			t_object.p_AddItem(t_name,t_item);
			int t_next=t_tokeniser.p_NextToken().m_tokenType;
			if(t_next==2){
				return t_object;
			}
			if(t_next!=0){
				return null;
			}
			t_token=t_tokeniser.p_NextToken();
		}
	}
	public static c_JSONArray m_GetJSONArray(c_JSONTokeniser t_tokeniser){
		c_JSONArray t_array=new c_JSONArray().m_JSONArray_new();
		c_JSONToken t_token=t_tokeniser.p_NextToken();
		// Token 4 straight away is an empty array.
		if(t_token.m_tokenType==4){
			return t_array;
		}
		while(true){
			c_JSONDataItem t_item=m_GetJSONDataItem(t_tokeniser,t_token);
			if(t_item==null){
				return null;
			}
			t_array.m_values.p_AddLast(t_item);
			int t_next=t_tokeniser.p_NextToken().m_tokenType;
			if(t_next==4){
				return t_array;
			}
			if(t_next!=0){
				return null;
			}
			// After separator token 0 another value must follow; the closing token 4 in its place
			// is a parse error.
			t_token=t_tokeniser.p_NextToken();
		}
	}
	/**
	 * Escapes a string for a JSON literal: quote, backslash and control characters always, '/'
	 * and characters above 126 as m_escapeForwardSlash and m_escapeUnicode say.
	 */
	public static String m_EscapeJSON(String t_input){
		StringBuilder t_sb=new StringBuilder();
		for(int t_i=0;t_i<t_input.length();t_i=t_i+1){
			char t_c=t_input.charAt(t_i);
			if(t_c=='"' || t_c=='\\'){
				t_sb.append('\\').append(t_c);
			}else if(t_c=='/' && m_escapeForwardSlash){
				t_sb.append("\\/");
			}else if(t_c=='\n'){
				t_sb.append("\\n");
			}else if(t_c=='\r'){
				t_sb.append("\\r");
			}else if(t_c=='\t'){
				t_sb.append("\\t");
			}else if(t_c<32 || (t_c>126 && m_escapeUnicode)){
				t_sb.append(String.format(java.util.Locale.US,"\\u%04x",(int)t_c));
			}else{
				t_sb.append(t_c);
			}
		}
		return t_sb.toString();
	}
	public static String m_UnEscapeJSON(String t_input){
		// With no backslash the input is returned as it is.
		if(t_input.indexOf("\\")==-1){
			return t_input;
		}
		StringBuilder t_sb=new StringBuilder();
		for(int t_i=0;t_i<t_input.length();t_i=t_i+1){
			char t_c=t_input.charAt(t_i);
			// A backslash at the very end is kept as it is.
			if(t_c!='\\' || t_i+1>=t_input.length()){
				t_sb.append(t_c);
				continue;
			}
			t_i+=1;
			char t_e=t_input.charAt(t_i);
			if(t_e=='n'){
				t_sb.append('\n');
			}else if(t_e=='r'){
				t_sb.append('\r');
			}else if(t_e=='t'){
				t_sb.append('\t');
			}else if(t_e=='b'){
				t_sb.append('\b');
			}else if(t_e=='f'){
				t_sb.append('\f');
			}else if(t_e=='u' && t_i+4<t_input.length()){
				t_sb.append((char)Integer.parseInt(t_input.substring(t_i+1,t_i+5),16));
				t_i+=4;
			}else{
				// Any other escaped character stands for itself: \" gives a quote and \/ a slash.
				t_sb.append(t_e);
			}
		}
		return t_sb.toString();
	}
}
