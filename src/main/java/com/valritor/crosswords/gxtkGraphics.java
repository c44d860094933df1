package com.valritor.crosswords;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

/**
 * Draws with android.graphics.Canvas into an offscreen Bitmap the size of the game view (GL ES
 * does not run under Robolectric). EndRender hands the Bitmap to the game as its frame, which
 * the view shows; frames are drawn on the UI thread, so the view only sees finished frames.
 */
class gxtkGraphics{
	Bitmap bitmap;
	Canvas canvas;
	Paint paint=new Paint();
	Matrix matrix=new Matrix();
	float[] values=new float[9];
	Rect src=new Rect();
	RectF dst=new RectF();

	gxtkGraphics(){
		paint.setFilterBitmap( true );
		// New Paints anti-alias their edges; GL quads do not, and the seams of nine-slice images show.
		paint.setAntiAlias( false );
	}

	static gxtkSurface LoadSurface( String path ){
		Bitmap bitmap=BBAndroidGame.AndroidGame().LoadBitmap( path );
		if( bitmap==null ) return null;
		return new gxtkSurface( bitmap );
	}

	//***** GXTK API *****

	/**
	 * Returns 1: always ready to render. The bitmap follows the view's size and is cleared to black.
	 */
	int BeginRender(){
		View view=BBAndroidGame.AndroidGame().GetGameView();
		// A view not yet laid out reports 0x0, and createBitmap rejects a zero size, so the bitmap
		// is at least 1x1.
		int width=Math.max( 1,view.getWidth() ),height=Math.max( 1,view.getHeight() );
		// A new Bitmap and Canvas are made only when the view's size changes; otherwise both are
		// reused every frame.
		if( bitmap==null || bitmap.getWidth()!=width || bitmap.getHeight()!=height ){
			bitmap=Bitmap.createBitmap( width,height,Bitmap.Config.ARGB_8888 );
			canvas=new Canvas( bitmap );
		}
		// Drops the last frame's SetMatrix so that the black fill covers the whole bitmap.
		canvas.setMatrix( null );
		canvas.drawColor( Color.BLACK );
		return 1;
	}

	void EndRender(){
		BBAndroidGame game=BBAndroidGame.AndroidGame();
		game.frame=bitmap;
		game.GetGameView().invalidate();
	}

	/**
	 * Surfaces are plain Bitmaps that the garbage collector frees, so there is nothing to discard.
	 */
	int DiscardGraphics(){
		return 0;
	}

	/**
	 * Monkey's matrix maps (x,y) to (ix*x+jx*y+tx, iy*x+jy*y+ty).
	 */
	int SetMatrix( float ix,float iy,float jx,float jy,float tx,float ty ){
		// Android's Matrix is row-major: (ix, jx, tx), then (iy, jy, ty), then (0, 0, 1) to keep
		// it affine. E.g. ix=2, jy=2, tx=10 maps (1,1) to (12,2).
		values[0]=ix;values[1]=jx;values[2]=tx;
		values[3]=iy;values[4]=jy;values[5]=ty;
		values[6]=0;values[7]=0;values[8]=1;
		matrix.setValues( values );
		canvas.setMatrix( matrix );
		return 0;
	}

	/**
	 * Images are tinted by multiplying their pixels by the colour (0..255 per channel); white
	 * leaves them as they are.
	 */
	int SetColor( float r,float g,float b ){
		int color=Color.rgb( (int)r,(int)g,(int)b );
		// Each channel is multiplied by color/255 and nothing is added: r=255, g=128, b=0 keeps
		// red, about halves green and drops blue.
		paint.setColorFilter( color==Color.WHITE ? null : new LightingColorFilter( color,0 ) );
		return 0;
	}

	int SetAlpha( float alpha ){
		// Clamped to 0..1 before scaling: 0.5 gives 127, and anything above 1 gives 255.
		paint.setAlpha( (int)(Math.max( 0,Math.min( 1,alpha ) )*255) );
		return 0;
	}

	/**
	 * Draws the surface's rectangle (srcx,srcy,srcw,srch) unscaled with its top-left at x,y.
	 */
	int DrawSurface2( gxtkSurface surface,float x,float y,int srcx,int srcy,int srcw,int srch ){
		src.set( srcx,srcy,srcx+srcw,srcy+srch );
		// Same size as the source rectangle, so there is no scaling here; the Canvas matrix still
		// applies.
		dst.set( x,y,x+srcw,y+srch );
		canvas.drawBitmap( surface.bitmap,src,dst,paint );
		return 0;
	}
}
