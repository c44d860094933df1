package com.valritor.crosswords;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * The launcher activity: it makes the engine with its game view, builds the game and starts it,
 * and passes pause, resume and the back key on to it.
 */
public class MonkeyGame extends Activity{
	BBAndroidGame _game;

	/**
	 * Receives LocalNotificationManager's alarms and posts their notification.
	 */
	public static class NotificationPublisher extends BroadcastReceiver{
		/**
		 * Extra keys shared by the code that builds the alarm intent and the code that reads it.
		 */
		public static final String NOTIFICATION_ID="notification-id";
		public static final String NOTIFICATION="notification";
		public static final String NOTIFICATION_TITLE="notification-title";
		public static final String NOTIFICATION_TEXT="notification-text";
		public static final String USE_SEPARATE_SMALL_ICON="use-separate-small-icon";

		@Override
		public void onReceive( Context context,Intent intent ){
			LocalNotificationManager.buildAndNotify( context,intent );
		}
	}

	@Override
	protected void onCreate( Bundle savedInstanceState ){
		super.onCreate( savedInstanceState );
		// The engine comes first: bb_ code reaches it through AndroidGame.
		_game=new BBAndroidGame( this );
		setContentView( _game.GetGameView() );
		// bbInit sets the defaults that bbMain builds on (see bb_.java).
		bb_.bbInit();
		bb_.bbMain();
		// StartGame calls _delegate, so it must come after the game has been built.
		_game.StartGame();
	}

	@Override
	protected void onPause(){
		super.onPause();
		// Together with onResume, this relies on the guards in SuspendGame and ResumeGame: the
		// first onResume after onCreate does nothing.
		_game.SuspendGame();
	}

	@Override
	protected void onResume(){
		super.onResume();
		_game.ResumeGame();
	}

	@Override
	protected void onDestroy(){
		super.onDestroy();
		// Removes the pending tick, so no frame runs after the activity is gone.
		_game.StopGame();
	}

	/**
	 * The game decides what back does (c_App.OnBack), so the activity does not finish here.
	 */
	@Override
	public void onBackPressed(){
		_game.BackKey();
	}
}
