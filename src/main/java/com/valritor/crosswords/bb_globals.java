/*
 * Static globals: the local notification manager and two string arrays.
 */
package com.valritor.crosswords;

class bb_globals{
	static LocalNotificationManager g_localNotifications;
	static String[] g_marketUriBase;
	static String[] g_packageId;
}
