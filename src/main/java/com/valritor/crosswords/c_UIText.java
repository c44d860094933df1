/*
 * Static localized text tables; the title scene reads each one with bb_director.g_uiLanguageId as
 * the index.
 */
package com.valritor.crosswords;

class c_UIText{
	//language dependent UI strings, indexed by language id

	static String[] m_availableIn;
	static String[] m_bonus;
	static String[][] m_bravoText;
	static String[] m_cancel;
	static String[] m_cancelled;
	static String[] m_close;
	static String[] m_coins;
	static String[] m_eraseWarning;
	static String[] m_error;
	static String[] m_failureText;
	static String[] m_free;
	static String[] m_freeSpin;
	static String[] m_get;
	static String[] m_getCoins;
	static String[] m_help;
	/**
	 * This table is indexed first by language and then by purchase status. The title scene reads
	 * entries 0, 2 and 3 for those statuses and uses entry 4 as the generic error message.
	 */
	static String[][] m_iapMsg;
	static String[] m_install;
	static String[] m_language;
	static String[] m_languageLabel;
	static String[] m_level;
	static String[] m_loading;
	static String[] m_nextLevelUnlocked;
	static String[] m_notificationMessage;
	static String[] m_notificationTitle;
	static String[] m_nxt;
	static String[] m_of;
	static String[] m_ok;
	static String[] m_pbPricePrefix;
	/**
	 * The length of this word in the current language sets the play button's height share on the
	 * title screen.
	 */
	static String[] m_play;
	static String[] m_rate;
	static String[] m_rateInvitationFree;
	static String[] m_rateInvitationStart;
	static String[] m_rateInvitationWithCoins;
	static String[] m_remind;
	static String[] m_reset;
	static String[] m_rules;
	static String[] m_solved;
	static String[] m_success;
	static String[] m_thankYou;
	static String[] m_tokens;
	static String[] m_tryAgain;
}
