package com.valritor.crosswords;

import android.media.SoundPool;

/**
 * A sound loaded into gxtkAudio's SoundPool: sound is the pool's sample id.
 */
class gxtkSample{
	int sound;

	/**
	 * Only records the id; nothing is loaded into or unloaded from the pool here.
	 */
	void SetSound( int sound ){
		this.sound=sound;
	}

	/**
	 * Unloads the samples given up since the last load. The game never gives one up (its sounds
	 * live as long as the app), so there is nothing to unload.
	 */
	static void FlushDiscarded( SoundPool pool ){
	}
}
