package com.valritor.crosswords;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The engine on Android: the activity and its game view, data files from the activity's assets,
 * saved state in its SharedPreferences, and the frames, which a Handler on the main looper runs at
 * the update rate (each: UpdateGame, then RenderGame, which leaves the picture in frame).
 */
class BBAndroidGame extends BBGame{
	/**
	 * Set by the constructor; GameView and the store reach the engine only through it, so the
	 * latest engine made is the one they use.
	 */
	static BBAndroidGame _androidGame;
	Activity _activity;
	GameView _view;
	/**
	 * The last rendered frame, which the game view draws; null before the first.
	 */
	Bitmap frame;
	/**
	 * On the main looper, Tick runs on the same thread as touch events, the activity's callbacks
	 * and the billing listeners, so the game needs no locking between them.
	 */
	Handler _handler=new Handler( Looper.getMainLooper() );
	/**
	 * Keeps SuspendGame and ResumeGame paired, so that exactly one chain of ticks is ever posted.
	 */
	boolean _suspended;
	Runnable _tick=new Runnable(){
		public void run(){
			Tick();
		}
	};

	/**
	 * Shows frame and takes the touches.
	 */
	static class GameView extends View{
		GameView( Context context ){
			super( context );
		}

		@Override
		protected void onDraw( Canvas canvas ){
			if( _androidGame.frame!=null ) canvas.drawBitmap( _androidGame.frame,0,0,null );
		}

		@Override
		public boolean onTouchEvent( MotionEvent event ){
			_androidGame.OnTouchEvent( event );
			return true;
		}
	}

	BBAndroidGame( Activity activity ){
		_androidGame=this;
		_activity=activity;
		_view=new GameView( activity );
	}

	static BBAndroidGame AndroidGame(){
		return _androidGame;
	}

	Activity GetActivity(){
		return _activity;
	}

	View GetGameView(){
		return _view;
	}

	//***** Lifecycle, from MonkeyGame *****

	void StartGame(){
		_delegate.StartGame();
		// Posted rather than called, so the first frame runs after onCreate has returned.
		_handler.post( _tick );
	}

	/**
	 * Frames stop while the activity is paused.
	 */
	void SuspendGame(){
		if( _suspended ) return;
		_suspended=true;
		_handler.removeCallbacks( _tick );
		_delegate.SuspendGame();
	}

	/**
	 * Only after a SuspendGame: the activity's first onResume finds the game already running.
	 */
	void ResumeGame(){
		if( !_suspended ) return;
		_suspended=false;
		_delegate.ResumeGame();
		// SuspendGame removed the pending tick, so this starts the only chain; without the guard
		// above, a second chain would double the frame rate.
		_handler.post( _tick );
	}

	void StopGame(){
		// Only stops the frames; the delegate is not told.
		_handler.removeCallbacks( _tick );
	}

	void Tick(){
		// A finishing activity (EndApp) gets no more frames.
		if( _activity.isFinishing() ) return;
		_delegate.UpdateGame();
		_delegate.RenderGame();
		// An update rate of 0 (not set yet) runs at 60.
		int hertz=_updateRate>0 ? _updateRate : 60;
		// The delay counts from the end of rendering, so a frame's own work adds to it; with
		// integer division, 60 Hz gives 16 ms and 30 Hz gives 33 ms, and above 1000 Hz the delay
		// is 0.
		_handler.postDelayed( _tick,1000/hertz );
	}

	//***** Input *****

	/**
	 * Touch events 1 down, 2 move, 3 up, with the pointer's id and its position in view pixels.
	 */
	void OnTouchEvent( MotionEvent event ){
		int action=event.getActionMasked();
		if( action==MotionEvent.ACTION_MOVE ){
			// One ACTION_MOVE carries every pointer, so each pointer is reported.
			for( int i=0;i<event.getPointerCount();++i ){
				_delegate.TouchEvent( 2,event.getPointerId( i ),event.getX( i ),event.getY( i ) );
			}
			return;
		}
		int ev;
		switch( action ){
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_POINTER_DOWN:
			ev=1;
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_POINTER_UP:
		// A cancelled gesture is reported as an up, so no finger stays down in the game.
		case MotionEvent.ACTION_CANCEL:
			ev=3;
			break;
		// Other actions, such as hover or outside, are ignored.
		default:
			return;
		}
		// The action index names the pointer that went down or up; the id passed on stays the same
		// for that finger through the gesture, while its index may change.
		int i=event.getActionIndex();
		_delegate.TouchEvent( ev,event.getPointerId( i ),event.getX( i ),event.getY( i ) );
	}

	/**
	 * The back key, pressed and released: key 416.
	 */
	void BackKey(){
		_delegate.KeyEvent( 1,416 );
		_delegate.KeyEvent( 2,416 );
	}

	//***** BBGame *****

	InputStream OpenInputStream( String path ){
		try{
			return _activity.getAssets().open( path );
		}catch( IOException e ){
			// A missing asset gives null instead of an exception, as OpenInputStream promises.
			return null;
		}
	}

	String LoadState(){
		// Preferences private to this activity, under the key "state".
		return _activity.getPreferences( Context.MODE_PRIVATE ).getString( "state","" );
	}

	void SaveState( String state ){
		// commit writes before it returns, so the state is on disk when SaveState ends.
		_activity.getPreferences( Context.MODE_PRIVATE ).edit().putString( "state",state ).commit();
	}

	void OpenUrl( String url ){
		_activity.startActivity( new Intent( Intent.ACTION_VIEW,Uri.parse( url ) ) );
	}

	/**
	 * The game view's width. The game starts in onCreate, before the view's first layout; until
	 * then the (fullscreen) view will take the display's size.
	 */
	int DeviceWidth(){
		int w=_view.getWidth();
		// A view that has not been laid out yet reports 0.
		return w>0 ? w : _activity.getResources().getDisplayMetrics().widthPixels;
	}

	int DeviceHeight(){
		int h=_view.getHeight();
		return h>0 ? h : _activity.getResources().getDisplayMetrics().heightPixels;
	}

	//***** Assets for graphics and audio *****

	/**
	 * An image file decoded; null when it is missing.
	 */
	Bitmap LoadBitmap( String path ){
		InputStream in=OpenInputStream( path );
		if( in==null ) return null;
		// decodeStream also gives null for data it can't decode.
		Bitmap bitmap=BitmapFactory.decodeStream( in );
		try{
			in.close();
		}catch( IOException e ){
		}
		return bitmap;
	}

	/**
	 * Loads a sound file into pool; its sample id, or 0 when it can't be loaded.
	 */
	int LoadSound( String path,SoundPool pool ){
		// Loaded from a copy in the cache: SoundPool.load(path) works on Android and under
		// Robolectric, load(AssetFileDescriptor) only on Android.
		File file=new File( _activity.getCacheDir(),path );
		// Nested asset paths keep their directories under the cache; the parent is never null,
		// since it is at least the cache directory.
		file.getParentFile().mkdirs();
		try( InputStream in=_activity.getAssets().open( path );OutputStream out=new FileOutputStream( file ) ){
			byte[] buf=new byte[4096];
			// The copy is rewritten on every load, so it always matches the asset.
			for( int n;(n=in.read( buf ))>0; ) out.write( buf,0,n );
		}catch( IOException e ){
			return 0;
		}
		// SoundPool loads in the background; the id comes back at once, before the sound is ready
		// to play.
		return pool.load( file.getPath(),1 );
	}

	/**
	 * A music file ready to start; null when it can't be opened.
	 */
	MediaPlayer OpenMedia( String path ){
		try{
			AssetFileDescriptor fd=_activity.getAssets().openFd( path );
			MediaPlayer player=new MediaPlayer();
			player.setDataSource( fd.getFileDescriptor(),fd.getStartOffset(),fd.getLength() );
			// The player keeps its own hold on the descriptor after setDataSource, so fd can be
			// closed here.
			fd.close();
			// Prepares synchronously: the calling thread waits until the file is ready.
			player.prepare();
			return player;
		}catch( IOException e ){
			return null;
		}
	}
}
