/*
 * Keeps bonus alarm times and a rated flag in one JSON object, stored in shared preferences under
 * "bon" as Base64 of XOR-encoded text. Bonus 0 regenerates currency-1 tokens up to a cap. Bonus 1
 * adds periodic coins to currency 0 and schedules five local notifications. The accessors load
 * m_data on first use and every change is saved and committed at once. The static tuning values
 * are not assigned in this class.
 */
package com.valritor.crosswords;

class c_BonusManager {
    /**
     * Null until first loaded. It holds "b" + bonus id as ISO date strings and "r" for the rated
     * flag.
     */
    static c_JSONObject m_data;
    static int m_REGENERATION_BONUS_FREQ;
    static int m_REGENERATION_BONUS_TOKENS;
    static int m_PERIODIC_BONUS_COINS;
    static int m_PERIODIC_BONUS_FREQ;
    static int m_MAX_REGENERATION_BALANCE;
    static int m_COINS_FOR_SOLVED_WORD;
    static int m_COINS_FOR_RATING;

    public static void m_loadData() {
        // A missing or empty preference becomes "{}", so m_data starts as an empty object.
        String t_str = bb_std_lang.fromChars(c_XORCipher.m_decode(c_Base64.m_decode(bb_director.g_sharedPreferences.p_GetItem2("bon", ""))));
        if (t_str.length() == 0) {
            t_str = "{}";
        }
        m_data = bb_std_lang.as(c_JSONObject.class, c_JSONData.m_ReadJSON(t_str));
    }

    /**
     * Returns null when no alarm is stored for the id.
     */
    public static c_Date m_getBonusAlarm(int t_bonusId) {
        if (m_data == null) {
            m_loadData();
        }
        String t_str = m_data.p_GetItem2("b" + String.valueOf(t_bonusId), "");
        if (t_str.length() > 0) {
            return new c_Date().m_Date_new3(t_str);
        }
        return null;
    }

    /**
     * Bonus 0 always gets now plus one regeneration period. Bonus 1 gets a date only when its
     * frequency and coin amount are positive and a UI language is set. Any other case returns
     * null.
     */
    public static c_Date m_getNextAlarmDateFromNow(int t_bonusId) {
        if (t_bonusId == 0) {
            c_Date t_d = new c_Date().m_Date_new2(bb_app.g_GetDate2());
            t_d.p_shiftBy(0, 0, m_REGENERATION_BONUS_FREQ, 0);
            return t_d;
        } else {
            if (t_bonusId == 1) {
                if (m_PERIODIC_BONUS_FREQ > 0 && m_PERIODIC_BONUS_COINS > 0 && bb_director.g_uiLanguageId >= 0) {
                    c_Date t_d2 = new c_Date().m_Date_new2(bb_app.g_GetDate2());
                    t_d2.p_shiftBy(0, m_PERIODIC_BONUS_FREQ, 0, 0);
                    return t_d2;
                }
            }
        }
        return null;
    }

    public static void m_saveData() {
        String t_str = c_Base64.m_encode(c_XORCipher.m_encode2(bb_std_lang.toChars(m_data.p_ToJSONString())));
        bb_director.g_sharedPreferences.p_AddPrim4("bon", t_str);
        bb_director.g_sharedPreferences.p_commit(false);
    }

    public static void m_cancelBonusAlarm(int t_bonusId) {
        if (m_data == null) {
            m_loadData();
        }
        String t_key = "b" + String.valueOf(t_bonusId);
        // Saves only when the key was present.
        if (m_data.m_values.p_Contains(t_key)) {
            m_data.p_RemoveItem(t_key);
            m_saveData();
        }

    }

    public static void m_cancelLocalNotifications() {
        // Cancels the same ids 0-4 that m_setLocalNotificationsFromNow schedules.
        for (int t_i = 0; t_i < 5; t_i = t_i + 1) {
            bb_globals.g_localNotifications.cancelNotification(t_i);
        }
    }

    public static void m_setBonusAlarm(int t_bonusId, c_Date t_date) {
        if (m_data == null) {
            m_loadData();
        }
        // A null date leaves any stored alarm unchanged.
        if (t_date == null) {
            return;
        }
        String t_key = "b" + String.valueOf(t_bonusId);
        m_data.p_AddPrim4(t_key, t_date.p_toISOString());
        m_saveData();
    }

    /**
     * Schedules ids 0..4 at one to five periods from now, so a frequency of 4 gives delays 4, 8,
     * 12, 16 and 20. The title and message are chosen by g_uiLanguageId, which must be a valid
     * index into both arrays.
     */
    public static void m_setLocalNotificationsFromNow() {
        for (int t_i = 0; t_i < 5; t_i = t_i + 1) {
            LocalNotificationManager t_notifications = bb_globals.g_localNotifications;
            int t_delay = m_PERIODIC_BONUS_FREQ * (t_i + 1);
            String[] t_titles = c_UIText.m_notificationTitle;
            int t_titleLang = bb_director.g_uiLanguageId;
            String t_title = t_titles[t_titleLang];
            String[] t_messages = c_UIText.m_notificationMessage;
            int t_messageLang = bb_director.g_uiLanguageId;
            t_notifications.setNotification(t_i, 0, t_delay, 0, 0, t_title, t_messages[t_messageLang], true);
        }
    }

    /**
     * Without force, an existing periodic alarm is kept. When the periodic bonus is disabled,
     * notifications and the stored alarm are cleared; otherwise both are replaced from now.
     */
    public static void m_setNextPeriodicAlarm(boolean t_force) {
        if (!t_force) {
            if (m_getBonusAlarm(1) != null) {
                return;
            }
        }
        c_Date t_alarm = m_getNextAlarmDateFromNow(1);
        if (t_alarm == null) {
            m_cancelLocalNotifications();
            m_cancelBonusAlarm(1);
            return;
        }
        m_cancelLocalNotifications();
        m_setBonusAlarm(1, t_alarm);
        m_setLocalNotificationsFromNow();
    }

    /**
     * Returns true when the stored alarm for the id was due and has been paid out. Returns false
     * when there is no alarm or it is not due yet.
     */
    public static boolean m_processBonusAlarm(int t_bonusId) {
        c_Date t_alarm = m_getBonusAlarm(t_bonusId);
        if (t_alarm == null) {
            return false;
        }
        c_Date t_now = new c_Date().m_Date_new2(bb_app.g_GetDate2());
        if (t_now.p_Compare4(t_alarm) >= 0) {
            if (t_bonusId == 0) {
                int t_balance = bb_.g_currencyManager.p_getBalance(1);
                // Grant one token batch per elapsed regeneration period, up to the cap
                while (t_balance < m_MAX_REGENERATION_BALANCE && t_now.p_Compare4(t_alarm) >= 0) {
                    t_balance = bb_math.g_Clamp(t_balance + m_REGENERATION_BONUS_TOKENS, 0, m_MAX_REGENERATION_BALANCE);
                    t_alarm.p_shiftBy(0, 0, m_REGENERATION_BONUS_FREQ, 0);
                }
                bb_.g_currencyManager.p_setBalance(1, t_balance);
                // Below the cap, the shifted alarm is kept so the partial period carries over. At
                // the cap the alarm is removed.
                if (t_balance < m_MAX_REGENERATION_BALANCE) {
                    m_setBonusAlarm(t_bonusId, t_alarm);
                } else {
                    m_cancelBonusAlarm(t_bonusId);
                }
            } else {
                if (t_bonusId == 1) {
                    bb_.g_currencyManager.p_addToBalance(0, m_PERIODIC_BONUS_COINS);
                    // Pays once and reschedules from now, so periods missed while away do not add
                    // up.
                    m_setNextPeriodicAlarm(true);
                }
            }
            return true;
        }
        return false;
    }

    public static boolean m_hasRated() {
        if (m_data == null) {
            m_loadData();
        }
        // Defaults to false when the flag was never stored.
        return m_data.p_GetItem5("r", false);
    }

    public static void m_setRated(boolean t_rated) {
        if (m_data == null) {
            m_loadData();
        }
        // Writes and saves only when the value changes.
        if (m_data.p_GetItem5("r", false) != t_rated) {
            m_data.p_AddPrim("r", t_rated);
            m_saveData();
        }
    }

    public static boolean m_canShowRewardedAds() {
        return false;
    }

    public c_BonusManager() {
    }
}
