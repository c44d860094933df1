/*
 * A JSON object stored as the app's saved state. Init parses the stored string into a new object
 * and leaves it empty when nothing is saved, and commit writes the whole object back.
 */
package com.valritor.crosswords;

class c_SharedPreferences extends c_JSONObject{
	public final c_SharedPreferences m_SharedPreferences_new(){
		super.m_JSONObject_new();
		return this;
	}

	public static c_SharedPreferences m_init(){
		final String data = bb_app.g_LoadState();
		c_SharedPreferences result = (new c_SharedPreferences().m_SharedPreferences_new());
		if(data.length() > 0){
			result.m_values = bb_std_lang.as(c_JSONObject.class, c_JSONData.m_ReadJSON(data)).m_values;
		}
		return result;
	}

	public final void p_commit(boolean updateVersion){
		if(updateVersion){
			// A missing version reads as 0, so the first versioned commit stores 1.
			p_AddPrim2("ver", (p_GetItem3("ver", 0) + 1));
		}
		bb_app.g_SaveState(p_ToJSONString());
	}
}
