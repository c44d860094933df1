/*
 * Growable array stack of display modes. m_length counts the used slots, and m_data may be larger.
 * When full, capacity grows to length×2+10, so 0, 10, 30, 70.
 */
package com.valritor.crosswords;

class c_Stack{
    c_DisplayMode[] m_data=new c_DisplayMode[0];
    int m_length=0;
    public c_Stack(){
    }
    public final c_Stack m_Stack_new2(c_DisplayMode[] t_data){
        // Takes a slice of the given array from index 0 and uses its whole length as the content.
        this.m_data=(c_DisplayMode[])bb_std_lang.sliceArray(t_data,0);
        this.m_length=bb_std_lang.length(t_data);
        return this;
    }
    public final void p_Push(c_DisplayMode t_value){
        if(this.m_length==bb_std_lang.length(this.m_data)){
            this.m_data=(c_DisplayMode[])bb_std_lang.resize(this.m_data,this.m_length*2+10,c_DisplayMode.class);
        }
        this.m_data[this.m_length]=t_value;
        this.m_length+=1;
    }
    public final void p_Push2(c_DisplayMode[] t_values,int t_offset,int t_count){
        for(int t_i=0;t_i<t_count;t_i=t_i+1){
            p_Push(t_values[t_offset+t_i]);
        }
    }
    public final void p_Push3(c_DisplayMode[] t_values,int t_offset){
        // Pushes from t_offset to the end of t_values.
        p_Push2(t_values,t_offset,bb_std_lang.length(t_values)-t_offset);
    }
    public final c_DisplayMode[] p_ToArray(){
        // Returns just the m_length used entries, not the spare capacity.
        c_DisplayMode[] t_t=new c_DisplayMode[this.m_length];
        for(int t_i=0;t_i<this.m_length;t_i=t_i+1){
            t_t[t_i]=this.m_data[t_i];
        }
        return t_t;
    }
    public final c_Stack m_Stack_new(){
        return this;
    }
}
