/*
 * Central audio state holding sound and music enable flags, master volumes, the music's play state
 * and a pool of sounds keyed by int. Enable flags are written to shared preferences only when they
 * actually change. Sound volume is applied per playback, while music volume is applied at once.
 * m__musicState mirrors the audio layer's music state (0, 1 or 2) and gates pause and resume.
 */
package com.valritor.crosswords;

class c_SoundManager{
    boolean m__soundEnabled=true;
    boolean m__musicEnabled=true;
    /**
     * 0, 1 or 2, matching bb_audio.g_MusicState. Pause goes only from 1 to 2, and resume only from
     * 2 to 1.
     */
    int m__musicState=0;
    float m__masterSoundVolume=1.0f;
    float m__masterMusicVolume=1.0f;
    c_SoundPool m__soundPool=new c_SoundPool().m_SoundPool_new();
    /**
     * Last channel used by p_playSound, the base for rotating channel −2.
     */
    int m__lastUsedChannel=0;
    public c_SoundManager(){
    }
    public final void p_soundEnabled(boolean t_b){
        if(this.m__soundEnabled==t_b){
            return;
        }
        this.m__soundEnabled=t_b;
        bb_director.g_sharedPreferences.p_AddPrim("sound_enabled",t_b);
        // Saved immediately so the setting survives restarts. The early return above skips the
        // write when nothing changes.
        bb_director.g_sharedPreferences.p_commit(false);
    }
    public final boolean p_soundEnabled2(){
        return this.m__soundEnabled;
    }
    public final void p_stopMusic(){
        bb_audio.g_StopMusic();
        this.m__musicState=0;
    }
    public final void p_musicEnabled(boolean t_b){
        if(this.m__musicEnabled==t_b){
            return;
        }
        this.m__musicEnabled=t_b;
        bb_director.g_sharedPreferences.p_AddPrim("music_enabled",t_b);
        bb_director.g_sharedPreferences.p_commit(false);
        if(!t_b){
            p_stopMusic();
        }
    }
    public final boolean p_musicEnabled2(){
        return this.m__musicEnabled;
    }
    public final void p_masterSoundVolume(float t_value){
        // Values under 0.01 snap to silence.
        if(t_value<0.01f){
            t_value=0.0f;
        }
        this.m__masterSoundVolume=t_value;
    }
    public final float p_masterSoundVolume2(){
        return this.m__masterSoundVolume;
    }
    public final void p_masterMusicVolume(float t_value){
        if(t_value<0.01f){
            t_value=0.0f;
        }
        bb_audio.g_SetMusicVolume(t_value);
        this.m__masterMusicVolume=t_value;
    }
    public final float p_masterMusicVolume2(){
        return this.m__masterMusicVolume;
    }
    public final void p_syncMusicState(){
        // Music state values other than 0, 1 or 2 leave the cached state unchanged.
        int t_MusicState=bb_audio.g_MusicState();
        if(t_MusicState==0){
            this.m__musicState=0;
        }else if(t_MusicState==1){
            this.m__musicState=1;
        }else if(t_MusicState==2){
            this.m__musicState=2;
        }
    }
    public final void p_pauseMusic(){
        if(this.m__musicState==1){
            bb_audio.g_PauseMusic();
            this.m__musicState=2;
        }
    }
    public final void p_resumeMusic(){
        // Music stays paused while music is disabled.
        if(!p_musicEnabled2()){
            return;
        }
        if(this.m__musicState==2){
            bb_audio.g_ResumeMusic();
            this.m__musicState=1;
        }
    }
    public final void p_loadSound(int t_key,String t_path,int t_channel,float t_volumeLevel){
        this.m__soundPool.p_put(t_key,t_path,t_channel,t_volumeLevel);
    }
    public final void p_playSound(int t_key,int t_channel,float t_rate){
        if(!p_soundEnabled2()){
            return;
        }
        c_SoundConfig t_config=this.m__soundPool.p_Get2(t_key);
        if(t_config!=null){
            // −1 takes the sound's configured channel. That is checked first, so a configured −2
            // also rotates.
            if(t_channel==-1){
                t_channel=t_config.m_channel;
            }
            if(t_channel==-2){
                // −2 uses the channel after the last one used, wrapped over 0..31. After channel 5
                // comes 6.
                t_channel=bb_utilities.g_wrapNumber(this.m__lastUsedChannel+1,0,31);
            }
            bb_audio.g_SetChannelRate(t_channel,t_rate);
            // Effective volume is the sound's level times master: 0.5 × 0.8 = 0.4.
            bb_audio.g_SetChannelVolume(t_channel,t_config.m_volumeLevel*this.m__masterSoundVolume);
            bb_audio.g_PlaySound(t_config.m_sound,t_channel,0);
            this.m__lastUsedChannel=t_channel;
        }
    }
    public final c_SoundManager m_SoundManager_new(){
        return this;
    }
}
