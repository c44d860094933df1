/*
 * Holds build settings as package-private static final String constants, with switches written as
 * the strings "0" or "1" and lists kept as text, so any code reading them compares strings rather
 * than booleans or numbers.
 */
package com.valritor.crosswords;

/*
***** Current Build Settings *****

SAFEMODE = 0

ANALYTICS = none

LANG = java
TARGET = android
CONFIG = release

*/

class MonkeyConfig
{
	/**
	 * Being compile-time constants, these values are inlined into each class that reads them, so
	 * changing one takes effect only after those classes are recompiled.
	 */
	static final String PARSE_DEV_SERVER = "0";

	static final String DEBUG_SHOW_PUZZLE_FOLDER = "0";
	static final String DEBUG_UNLOCK_ALL_LEVELS = "0";
	static final String DEBUG_PERIODIC_BONUS = "0";

	static final String USES_PARSE = "0";
	static final String ADMOB_APP_ID = "";
	static final String HAS_INAPP = "1";
	static final String HAS_TOKENS = "0";
	static final String HAS_INHOUSE_ADS = "1";
	static final String NETWORK_ADS = "0";
	static final String HAS_LOCAL_NOTIFICATIONS = "1";
	static final String WORD_DEBUG = "0";

	static final String FONTMACHINE_DEBUG = "0";

	static final String SAFEMODE = "0";

	static final String PRINT_WORDS_FOR_SCREENSHOTS = "0";

	static final String SHOW_FPS = "0";

	static final String OPENGL_GLES20_ENABLED = "0";
	static final String OPENGL_DEPTH_BUFFER_ENABLED = "1";

	static final String ANDROID_APP_PACKAGE = "com.valritor.crosswords";
	static final String ANDROID_APP_LABEL = "@string/app_name";

	/**
	 * These match BuildConfig's VERSION_CODE and VERSION_NAME, except that the code is held here
	 * as a string.
	 */
	static final String ANDROID_VERSION_CODE = "5";
	static final String ANDROID_VERSION_NAME = "1.0.5";

	static final String ANDROID_SCREEN_ORIENTATION = "portrait";
	static final String ANDROID_NATIVE_GL_ENABLED = "0";

	static final String ANDROID_IMMERSIVE_MODE = "1";

	static final String ANDROID_EXTEND_TO_CUTOUT = "1";

	/**
	 * A manifest fragment with escaped tab, quotes and newlines; MonkeyGame$NotificationPublisher
	 * is the binary name of the nested receiver class that LocalNotificationManager targets with
	 * its alarm intents.
	 */
	static final String ANDROID_MANIFEST_APPLICATION="\t\t<receiver android:name=\".MonkeyGame$NotificationPublisher\"/>\n\n";

	static final String ANDROID_MANIFEST_ACTIVITY="\n";

	static final String ANDROID_MANIFEST_MAIN="\n";

	/**
	 * The billing dependency here is the library that provides BBProduct's SkuDetails, and its
	 * version equals GOOGLE_BILLING_LIBRARY_VERSION.
	 */
	static final String ANDROID_GRADLE_APP_DEPENDENCIES="implementation 'com.android.billingclient:billing:3.0.2'\n\t";

	static final String ANDROID_GRADLE_ROOT_DEPENDENCIES="\n\t";

	static final String ANDROID_GRADLE_APP_BODY="\n\t";

	static final String ANDROID_IAP_PROVIDER = "brl";

	static final String ANDROID_LIBGOOGLEPLAY_AVAILABLE = "1";

	static final String ANDROID_GAMEPAD_ENABLED = "0";

	static final String ANDROID_LANGUTIL_ENABLED = "0";

	static final String IOS_IAP_PROVIDER = "debug";

	static final String DECODE_DATA = "1";
	static final String GOOGLE_BILLING_LIBRARY_VERSION = "3.0.2";

	/**
	 * Each list holds glob patterns separated by '|'; for example a name ending in .json matches
	 * the *.json entry of TEXT_FILES.
	 */
	static final String IMAGE_FILES = "*.png|*.jpg|*.gif|*.bmp";
	static final String SOUND_FILES = "*.ogg|*.m4a";
	static final String MUSIC_FILES = "*.ogg|*.m4a";
	static final String BINARY_FILES = "*.bin|*.dat";
	static final String TEXT_FILES = "*.txt|*.xml|*.json|*.ecw";

	static final String HOST = "winnt";
	static final String TARGET = "android";
	static final String LANG = "java";
	static final String CONFIG = "release";
	static final String TARGET_BUILDER = "android_studio";

	static final String MODPATH = "";
	static final String CD = "";

	static final String PARTICLE_DIAG_MODE="0";

	/**
	 * One "1" marker per module, in the same string form as the other switches.
	 */
	static final String BRL_DATABUFFER_IMPLEMENTED="1";
	static final String BRL_GAMETARGET_IMPLEMENTED="1";
	static final String BRL_HTTPREQUEST_IMPLEMENTED="1";
	static final String BRL_MONKEYSTORE_IMPLEMENTED="1";
	static final String BRL_THREAD_IMPLEMENTED="1";
	static final String MOJO_DRIVER_IMPLEMENTED="1";
	static final String MOJO_HICOLOR_TEXTURES="1";

	static final String MOJO_IMAGE_FILTERING_ENABLED="1";
}
