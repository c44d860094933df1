package com.valritor.crosswords;

import android.graphics.Bitmap;

/**
 * A loaded image: the decoded Bitmap that gxtkGraphics draws from.
 */
class gxtkSurface{
	Bitmap bitmap;

	gxtkSurface( Bitmap bitmap ){
		this.bitmap=bitmap;
	}

	/**
	 * Size of the decoded Bitmap in pixels; LoadSurface returns null rather than a surface without
	 * a Bitmap.
	 */
	int Width(){
		return bitmap.getWidth();
	}

	int Height(){
		return bitmap.getHeight();
	}
}
