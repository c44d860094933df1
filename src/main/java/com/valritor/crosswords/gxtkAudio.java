/*
 * Wraps Android audio with 32 sound-effect channels on a shared SoundPool and a single MediaPlayer
 * for music. Channel and music states use 0 for stopped, 1 for playing and 2 for paused, and every
 * call assumes a channel index from 0 to 31. Channel volume, pan and rate are stored per channel
 * and applied to the current stream.
 */
package com.valritor.crosswords;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

class gxtkAudio{
	SoundPool pool;
	MediaPlayer music;
	float musicVolume=1;
	int musicState=0;
	static class gxtkChannel{
		int state;
		int stream;
		float volume=1;
		float rate=1;
		float pan;
	}
	BBAndroidGame game;
	gxtkChannel channels[]=new gxtkChannel[32];
	
	gxtkAudio(){
		game=BBAndroidGame.AndroidGame();
		pool=new SoundPool( 32,AudioManager.STREAM_MUSIC,0 );
		for( int i=0;i<32;++i ) channels[i]=new gxtkChannel();
	}
	
	//***** GXTK API *****

	void OnDestroy(){
		for( int i=0;i<32;++i ){
			if( channels[i].state!=0 ) pool.stop( channels[i].stream );
		}
		pool.release();
		pool=null;
	}
	
	/**
	 * Pauses playback without changing any state, so Resume restarts only what was playing.
	 * Channels already paused through PauseChannel stay paused.
	 */
	int Suspend(){
		if( musicState==1 ) music.pause();
		for( int i=0;i<32;++i ){
			if( channels[i].state==1 ) pool.pause( channels[i].stream );
		}
		return 0;
	}

	int Resume(){
		if( musicState==1 ) music.start();
		for( int i=0;i<32;++i ){
			if( channels[i].state==1 ) pool.resume( channels[i].stream );
		}
		return 0;
	}
	
	boolean LoadSample__UNSAFE__( gxtkSample sample,String path ){
	
		// Releases sounds of discarded samples before loading, so the pool does not fill up; a
		// sound id of 0 means the load failed.
		gxtkSample.FlushDiscarded( pool );
		
		int snd=game.LoadSound( path,pool );
		if( snd==0 ) return false;
		
		sample.SetSound( snd );
		return true;
	}
	
	gxtkSample LoadSample( String path ){

		gxtkSample sample=new gxtkSample();
		if( !LoadSample__UNSAFE__( sample,path ) ) return null;
		
		return sample;
	}

	int PlaySample( gxtkSample sample,int channel,int flags ){
		gxtkChannel chan=channels[channel];
		if( chan.state!=0 ) pool.stop( chan.stream );
		// Maps pan from -1..1 to a left/right split scaled by volume: pan 0 and volume 1 give 0.5
		// on each side.
		float r=chan.pan*.5f+.5f,l=1-r;
		l*=chan.volume;
		r*=chan.volume;
		// Flag bit 1 requests endless looping, which SoundPool encodes as -1.
		int loop=(flags & 1)!=0 ? -1 : 0;
		chan.stream=pool.play( sample.sound,l,r,0,loop,chan.rate );
		if( chan.stream!=0 ){
			chan.state=1;
			return 0;
		}
		System.out.println( "PlaySample failed" );
		return -1;
	}
	
	int StopChannel( int channel ){
		gxtkChannel chan=channels[channel];
		if( chan.state!=0 ){
			pool.stop( chan.stream );
			chan.state=0;
		}
		return 0;
	}
	
	int PauseChannel( int channel ){
		gxtkChannel chan=channels[channel];
		if( chan.state==1 ){
			pool.pause( chan.stream );
			chan.state=2;
		}
		return 0;
	}
	
	int ResumeChannel( int channel ){
		gxtkChannel chan=channels[channel];
		if( chan.state==2 ){
			pool.resume( chan.stream );
			chan.state=1;
		}
		return 0;
	}
	
	/**
	 * Always returns -1, whatever the channel.
	 */
	int ChannelState( int channel ){
		return -1;
	}
	
	int SetVolume( int channel,float volume ){
		gxtkChannel chan=channels[channel];
		chan.volume=volume;
		if( chan.stream!=0 ){
			float r=chan.pan*.5f+.5f,l=1-r;
			l*=chan.volume;
			r*=chan.volume;
			pool.setVolume( chan.stream,l,r );
		}
		return 0;
	}
	
	int SetPan( int channel,float pan ){
		gxtkChannel chan=channels[channel];
		chan.pan=pan;
		if( chan.stream!=0 ){
			float r=chan.pan*.5f+.5f,l=1-r;
			l*=chan.volume;
			r*=chan.volume;
			pool.setVolume( chan.stream,l,r );
		}
		return 0;
	}

	int SetRate( int channel,float rate ){
		gxtkChannel chan=channels[channel];
		chan.rate=rate;
		if( chan.stream!=0 ) pool.setRate( chan.stream,chan.rate );
		return 0;
	}
	
	int PlayMusic( String path,int flags ){
		StopMusic();
		music=game.OpenMedia( path );
		if( music==null ) return -1;
		music.setLooping( (flags&1)!=0 );
		music.setVolume( musicVolume,musicVolume );
		music.start();
		musicState=1;
		return 0;
	}
	
	int StopMusic(){
		if( musicState!=0 ){
			music.stop();
			music.release();
			musicState=0;
			music=null;
		}
		return 0;
	}
	
	int PauseMusic(){
		// A track that has already finished is not marked paused.
		if( musicState==1 && music.isPlaying() ){
			music.pause();
			musicState=2;
		}
		return 0;
	}
	
	int ResumeMusic(){
		if( musicState==2 ){
			music.start();
			musicState=1;
		}
		return 0;
	}
	
	int MusicState(){
		// Detects that a non-looping track has ended by checking the player, and reports stopped.
		if( musicState==1 && !music.isPlaying() ) musicState=0;
		return musicState;
	}
	
	/**
	 * The volume is stored so PlayMusic applies it to later tracks.
	 */
	int SetMusicVolume( float volume ){
		if( musicState!=0 ) music.setVolume( volume,volume );
		musicVolume=volume;
		return 0;
	}
}
