/*
 * Keeps the player's progress as one JSON object stored in shared preferences; m_loadData must run
 * first, since the other methods read m_data or m_langPack. Each UI language has its own pack
 * "lp_<id>", cached in m_langPack, holding level flags "l_<id>" and puzzle objects "p_<id>". A
 * puzzle object has a status "s" (1 set on unlock, 2 on solve) plus per-item statuses "s<item>"
 * and option lists "o<item>". Changes stay in memory until m_saveData writes them.
 */
package com.valritor.crosswords;

class c_ProgressManager {
    static c_JSONObject m_data;
    static c_JSONObject m_langPack;

    /**
     * Creates and attaches an empty pack on first use, so later edits end up inside m_data.
     */
    public static c_JSONObject m_getLangPack(int t_langId) {
        String t_key = "lp_" + String.valueOf(t_langId);
        if (m_data.m_values.p_Contains(t_key)) {
            return bb_std_lang.as(c_JSONObject.class, m_data.p_GetItem(t_key));
        }
        c_JSONObject t_lp = new c_JSONObject().m_JSONObject_new();
        m_data.p_AddItem(t_key, t_lp);
        return t_lp;
    }

    public static c_JSONObject m_getLangPack2() {
        return m_getLangPack(bb_director.g_uiLanguageId);
    }

    public static void m_loadData() {
        // Reverses m_saveData: c_Base64.m_decode, then c_XORCipher.m_decode, then chars to text.
        String t_s = bb_std_lang.fromChars(c_XORCipher.m_decode(c_Base64.m_decode(bb_director.g_sharedPreferences.p_GetItem2("data",""))));
        // If decoding yields no text, an empty JSON object is used.
        if (t_s.length() == 0) {
            t_s = "{}";
        }
        m_data = bb_std_lang.as(c_JSONObject.class, c_JSONData.m_ReadJSON(t_s));
        // -1 when no language is saved; m_langPack then stays unset until m_setLanguage.
        bb_director.g_uiLanguageId = m_data.p_GetItem3("l", -1);
        if (bb_director.g_uiLanguageId >= 0) {
            m_langPack = m_getLangPack2();
        }
    }

    public static int m_getLevelStatus(int t_id, c_JSONObject t_lpack) {
        // Level 0 always counts as unlocked.
        if (t_id == 0) {
            return 1;
        }
        return t_lpack.p_GetItem3("l_" + String.valueOf(t_id), 0);
    }

    public static int m_getLevelStatus2(int t_id) {
        return m_getLevelStatus(t_id, m_langPack);
    }

    /**
     * False as soon as any level below the manager's count reads 0.
     */
    public static boolean m_allLevelsUnlocked() {
        int t_i = 0;
        while (t_i < bb_.g_puzzleManager.p_getLevelCount()) {
            if (m_getLevelStatus2(t_i) == 0) {
                return false;
            }
            t_i += 1;
        }
        return true;
    }

    public static void m_setLanguage(int t_id) {
        // Ids outside the config table or flagged inactive are ignored; a valid id is stored under
        // "l", switches the cached pack and resets the periodic bonus alarm.
        if (t_id >= 0 && t_id < bb_std_lang.length(c_Config.m_langActive) && c_Config.m_langActive[t_id] != 0) {
            bb_director.g_uiLanguageId = t_id;
            m_data.p_AddPrim2("l", t_id);
            m_langPack = m_getLangPack2();
            c_BonusManager.m_setNextPeriodicAlarm(false);
        }
    }

    public static void m_saveData(boolean t_v) {
        String t_s = c_Base64.m_encode(c_XORCipher.m_encode2(bb_std_lang.toChars(m_data.p_ToJSONString())));
        bb_director.g_sharedPreferences.p_AddPrim4("data", t_s);
        // With t_v the "ver" counter in preferences goes up by one, e.g. 4 to 5.
        if (t_v) {
            bb_director.g_sharedPreferences.p_AddPrim2("ver", bb_director.g_sharedPreferences.p_GetItem3("ver", 0) + 1);
        }
        bb_director.g_sharedPreferences.p_commit(false);
    }

    public static c_JSONObject m_getPuzzleProgress(String t_id) {
        String t_key = "p_" + t_id;
        if (m_langPack.m_values.p_Contains(t_key)) {
            return bb_std_lang.as(c_JSONObject.class, m_langPack.p_GetItem(t_key));
        }
        return null;
    }

    public static int m_getPuzzleStatus(c_JSONObject t_jp) {
        if (t_jp == null) {
            return 0;
        }
        return t_jp.p_GetItem3("s", 0);
    }

    /**
     * Only the current language's pack is replaced; the others stay, and the result is saved at
     * once.
     */
    public static void m_eraseData() {
        m_langPack = new c_JSONObject().m_JSONObject_new();
        m_data.p_AddItem("lp_" + String.valueOf(bb_director.g_uiLanguageId), m_langPack);
        m_saveData(true);
    }

    /**
     * Sets status 2 and drops the item keys for 0..t_size-1, e.g. t_size 3 removes s0 to s2 and o0
     * to o2.
     */
    public static void m_markPuzzleAsSolved(String t_id, int t_size) {
        c_JSONObject t_jp = m_getPuzzleProgress(t_id);
        if (t_jp == null) {
            t_jp = new c_JSONObject().m_JSONObject_new();
        }
        t_jp.p_AddPrim2("s", 2);
        for (int t_i = 0; t_i < t_size; t_i++) {
            t_jp.p_RemoveItem("s" + String.valueOf(t_i));
            t_jp.p_RemoveItem("o" + String.valueOf(t_i));
        }
        m_langPack.p_AddItem("p_" + t_id, t_jp);
    }

    public static void m_unlockPuzzle(String t_id) {
        c_JSONObject t_jp = m_getPuzzleProgress(t_id);
        if (t_jp == null) {
            t_jp = new c_JSONObject().m_JSONObject_new();
        }
        // Only a missing or 0 status is raised to 1, so a solved puzzle is not downgraded.
        if (m_getPuzzleStatus(t_jp) == 0) {
            t_jp.p_AddPrim2("s", 1);
        }
        m_langPack.p_AddItem("p_" + t_id, t_jp);
    }

    /**
     * Status 0 removes the item's key rather than storing 0.
     */
    public static void m_updateElementStatus(String t_id, String t_itemId, int t_status, int[] t_arr) {
        c_JSONObject t_jp = m_getPuzzleProgress(t_id);
        if (t_jp == null) {
            t_jp = new c_JSONObject().m_JSONObject_new();
        }
        if (t_status == 0) {
            t_jp.p_RemoveItem("s" + t_itemId);
        } else {
            t_jp.p_AddPrim2("s" + t_itemId, t_status);
        }
        if (t_status == 2 || bb_std_lang.length(t_arr) == 0) {
            t_jp.p_RemoveItem("o" + t_itemId);
        } else {
            c_JSONArray t_jarr = new c_JSONArray().m_JSONArray_new();
            for (int t_i = 0; t_i < bb_std_lang.length(t_arr); t_i++) {
                if (t_arr[t_i] == 1) {
                    t_jarr.p_AddPrim6(t_i);
                }
            }
            t_jp.p_AddItem("o" + t_itemId, t_jarr);
        }
        // Re-adding attaches a newly created object to the pack.
        m_langPack.p_AddItem("p_" + t_id, t_jp);
    }

    /**
     * Returns false if the level already reads 1; otherwise marks it 1 in memory and returns true.
     */
    public static boolean m_unlockLevel(int t_lid) {
        if (m_getLevelStatus2(t_lid) == 1) {
            return false;
        }
        m_langPack.p_AddPrim2("l_" + String.valueOf(t_lid), 1);
        return true;
    }
}
