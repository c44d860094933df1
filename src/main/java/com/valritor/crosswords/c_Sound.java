/*
 * Holds one loaded audio sample. m_Sound_new2 leaves it null.
 */
package com.valritor.crosswords;

class c_Sound{
    gxtkSample m_sample=null;
    public c_Sound(){
    }
    public final c_Sound m_Sound_new(gxtkSample t_sample){
        this.m_sample=t_sample;
        return this;
    }
    public final c_Sound m_Sound_new2(){
        return this;
    }
}
