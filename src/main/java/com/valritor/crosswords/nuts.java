package com.valritor.crosswords;

import android.os.Build;
import android.view.DisplayCutout;
import android.view.WindowInsets;

/**
 * Device facts the game asks for directly.
 */
class nuts{
	/**
	 * The device's language code, such as "en" or "fr".
	 */
	static String userLanguage(){
		// Language only, without the region: a French-Canadian device gives "fr".
		return BBAndroidGame.AndroidGame().GetActivity().getResources().getConfiguration().locale.getLanguage();
	}

	/**
	 * The wall clock in milliseconds, cut to an int (it seeds the random generator).
	 */
	static int nativeTimeMs(){
		// The cast keeps the low 32 bits, so the value wraps and can be negative.
		return (int)System.currentTimeMillis();
	}

	/**
	 * {top, bottom} in pixels that the screen's cutouts take from the game view (the app is
	 * fullscreen, so no system bars). {0, 0} without cutouts or before the view is attached.
	 */
	static float[] getSafeAreaInsets(){
		float[] insets=new float[2];
		// DisplayCutout exists from API 28; older devices get {0, 0}.
		if( Build.VERSION.SDK_INT>=28 ){
			WindowInsets root=BBAndroidGame.AndroidGame().GetGameView().getRootWindowInsets();
			// getRootWindowInsets is null while the view is not attached.
			DisplayCutout cutout=root!=null ? root.getDisplayCutout() : null;
			if( cutout!=null ){
				insets[0]=cutout.getSafeInsetTop();
				insets[1]=cutout.getSafeInsetBottom();
			}
		}
		return insets;
	}
}
