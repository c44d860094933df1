/*
 * Decodes an int array of UTF-8 byte values into code points. The high bits of each lead byte
 * select how many continuation bytes follow, and 6 payload bits from each of them are appended
 * below the lead byte's bits.
 */
package com.valritor.crosswords;

class c_UTF8{
	
	public static int[] m_decode(int[] _src){
		int[] dst=new int[]{};
		int len=0,j=0,index = 0;
		boolean atLeastOneError = false;
		int extraBytes = 0;//continuation bytes following the lead byte
		// A code point never takes more entries than its bytes, so the input length is enough. The
		// result is trimmed to j entries at the end.
		dst=new int[bb_std_lang.length(_src)];
		len = bb_std_lang.length(_src);
	    while (index < len) {
			char temp1 = (char) _src[index];
			// A 1-byte character, with the top bit clear, is copied unchanged.
			if ((temp1 & 0x80) == 0)
				dst[j++] = _src[index++];
			else if ((temp1 & 0xe0) == 0xc0) {
			    extraBytes = 1;
		    	// The last continuation byte must lie inside the array. For a lone 0xC3 with len
		    	// 1, 0 + 1 < 1 is false, so decoding stops and an empty array is returned.
		    	if (index + extraBytes < len == false) {
				    atLeastOneError = true;
				    break;
			    }
			    char temp2 = (char) _src[index + extraBytes];
			    // For example, C3 A9 gives (0x03 << 6) | 0x29 = 0xE9.
			    dst[j++] = (temp1 & 0x1f) << 6 | (temp2 & 0x3f);
			    index += extraBytes + 1;
	    	}
		    else if ((temp1 & 0xf0) == 0xe0) {
			    extraBytes = 2;
			    if (index + extraBytes < len == false) {
			    	atLeastOneError = true;
			    	break;
			    }
		    	char temp2 =(char) _src[index + 1];
			    char temp3 =(char) _src[index + 2];
			    // For example, E2 82 AC gives (0x2 << 12) | (0x02 << 6) | 0x2C = 0x20AC.
			    dst[j++] = (temp1 & 0xf) << 12 | (temp2 & 0x3f) << 6 | (temp3 & 0x3f);        		      
			    index += extraBytes + 1;
		    }
		    else if ((temp1 & 0xf8) == 0xf0) {
		    	extraBytes = 3;
			    if (index + extraBytes < len == false) {
				    atLeastOneError = true;
				    break;
			    }
			    char temp2 = (char) _src[index + 1];
			    char temp3 = (char) _src[index + 2];
			    char temp4 = (char) _src[index + 3];
			    dst[j++] = (temp1 & 0x7) << 18 | (temp2 & 0x3f) << 12 | (temp3 & 0x3f) << 6 | (temp4 & 0x3f);        		      
			    index += extraBytes + 1;
		    }
		    else if ((temp1 & 0xfc) == 0xf8) {
			    extraBytes = 4;
			    if (index + extraBytes < len == false) {
			    	atLeastOneError = true;
			   	    break;
		    	}
		    	char temp2 = (char) _src[index + 1];
			    char temp3 = (char) _src[index + 2];
			    char temp4 = (char) _src[index + 3];
			    char temp5 = (char) _src[index + 4];
			    dst[j++]= (temp1 & 0x3) << 24 | (temp2 & 0x3f) << 18 | (temp3& 0x3f) << 12 | (temp4 & 0x3f) << 6 | (temp5 & 0x3f);
			    index += extraBytes + 1;
		    }
		    else {
			    extraBytes = 5;
			    if (index + extraBytes < len == false) {
				    atLeastOneError = true;
				    break;
			    }
			    char temp2 = (char) _src[index + 1];
			    char temp3 = (char) _src[index + 2];
			    char temp4 = (char) _src[index + 3];
			    char temp5 = (char) _src[index + 4];
			    char temp6 =(char) _src[index + 5];
			    dst[j++] = (temp1 & 0x3) << 30 | (temp2 & 0x3f) << 24 | (temp3 & 0x3f) << 18 | (temp4 & 0x3f) << 12 | (temp5 & 0x3f) << 6 | (temp6 & 0x3f);        		      
			    index += extraBytes + 1;
		    } 
	    }
		if (!atLeastOneError) {
			return bb_std_lang.resize(dst,j,int.class);
		} else {
		    // On a truncated sequence, everything decoded so far is discarded; the error is
		    // printed and the empty array below is returned.
		    bb_std_lang.print("ERROR: invalid UTF in UTF8.decode");
		}
		return bb_std_lang.emptyIntArray;
	}

}
