/*
 * Int-keyed map of sound configurations. p_put loads the sample from its path at once and stores
 * it with its channel and volume.
 */
package com.valritor.crosswords;

class c_SoundPool extends c_IntMap2{
    public c_SoundPool(){
    }
    public final c_SoundPool m_SoundPool_new(){
        super.m_IntMap_new();
        return this;
    }
    public final void p_put(int t_key,String t_path,int t_channel,float t_volumeLevel){
        p_Set5(t_key,new c_SoundConfig().m_SoundConfig_new(bb_audio.g_LoadSound(t_path),t_channel,t_volumeLevel));
    }
}
