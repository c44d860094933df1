package com.valritor.crosswords;

import android.os.SystemClock;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;

/**
 * The engine as the game's modules see it (bb_app holds it as g__game): the delegate the game
 * registers, the update rate, time, data files, saved state, dates and the device window.
 * BBAndroidGame supplies the device side.
 */
abstract class BBGame{
	/**
	 * Set by the constructor, like _androidGame; Game() returns the latest one made.
	 */
	static BBGame _game;
	BBGameDelegate _delegate;
	/**
	 * Frames per second the game asked for; 0 until it asks.
	 */
	int _updateRate;
	/**
	 * The uptime clock does not advance during deep sleep, so Millisecs does not either.
	 */
	long _startMillis=SystemClock.uptimeMillis();

	BBGame(){
		_game=this;
	}

	static BBGame Game(){
		return _game;
	}

	void SetDelegate( BBGameDelegate delegate ){
		_delegate=delegate;
	}

	void SetUpdateRate( int hertz ){
		_updateRate=hertz;
	}

	/**
	 * Milliseconds since the game was made, on the uptime clock that also times the frames.
	 */
	int Millisecs(){
		// The int wraps after 2^31 ms, about 24.8 days after the game was made.
		return (int)( SystemClock.uptimeMillis()-_startMillis );
	}

	/**
	 * A data file; null when it is missing.
	 */
	abstract InputStream OpenInputStream( String path );

	/**
	 * A data file decoded as UTF-8; "" when it is missing.
	 */
	String LoadString( String path ){
		InputStream in=OpenInputStream( path );
		if( in==null ) return "";
		try{
			ByteArrayOutputStream out=new ByteArrayOutputStream();
			byte[] buf=new byte[4096];
			int n;
			while( (n=in.read( buf ))>0 ) out.write( buf,0,n );
			in.close();
			// Bytes that are not valid UTF-8 become U+FFFD instead of failing.
			return new String( out.toByteArray(),StandardCharsets.UTF_8 );
		}catch( IOException e ){
			return "";
		}
	}

	/**
	 * The string last given to SaveState; "" before the first save.
	 */
	abstract String LoadState();

	abstract void SaveState( String state );

	/**
	 * Fills date with year, month 1-12, day, hour, minute, second and millisecond of the local
	 * wall clock.
	 */
	void GetDate( int[] date ){
		// The default time zone gives the local wall clock.
		Calendar c=Calendar.getInstance();
		// Read from System.currentTimeMillis, the clock a test device can move.
		c.setTimeInMillis( System.currentTimeMillis() );
		date[0]=c.get( Calendar.YEAR );
		// Calendar counts months from 0, so January, which is 0, becomes 1.
		date[1]=c.get( Calendar.MONTH )+1;
		date[2]=c.get( Calendar.DAY_OF_MONTH );
		date[3]=c.get( Calendar.HOUR_OF_DAY );
		date[4]=c.get( Calendar.MINUTE );
		date[5]=c.get( Calendar.SECOND );
		date[6]=c.get( Calendar.MILLISECOND );
	}

	abstract void OpenUrl( String url );

	abstract int DeviceWidth();

	abstract int DeviceHeight();
}
