/*
 * Playback settings for one sound: the sample, its default channel and a volume level that is
 * multiplied by the master volume at play time.
 */
package com.valritor.crosswords;

class c_SoundConfig{
    c_Sound m_sound=null;
    int m_channel=0;
    float m_volumeLevel=0.0f;
    public c_SoundConfig(){
    }
    public final c_SoundConfig m_SoundConfig_new(c_Sound t_sound,int t_channel,float t_volumeLevel){
        this.m_sound=t_sound;
        this.m_channel=t_channel;
        this.m_volumeLevel=t_volumeLevel;
        return this;
    }
    public final c_SoundConfig m_SoundConfig_new2(){
        return this;
    }
}
