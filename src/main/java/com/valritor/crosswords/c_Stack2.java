/*
 * Growable stack of async event sources with length control, identity lookup and bulk removal.
 * Slots past m_length are set to m_NIL when the stack shrinks or entries are removed. Capacity
 * grows to length×2+10 when a push finds it full.
 */
package com.valritor.crosswords;

class c_Stack2{
    static c_IAsyncEventSource m_NIL;
    c_IAsyncEventSource[] m_data=new c_IAsyncEventSource[0];
    int m_length=0;
    public c_Stack2(){
    }
    public final c_Stack2 m_Stack_new2(c_IAsyncEventSource[] t_data){
        this.m_data=(c_IAsyncEventSource[])bb_std_lang.sliceArray(t_data,0);
        this.m_length=bb_std_lang.length(t_data);
        return this;
    }
    public final void p_Length(int t_newlength){
        // Shrinking blanks the dropped slots with m_NIL. Growing beyond capacity allocates
        // max(length×2+10, new length). New slots inside the old capacity keep whatever they held.
        if(t_newlength<this.m_length){
            for(int t_i=t_newlength;t_i<this.m_length;t_i=t_i+1){
                this.m_data[t_i]=m_NIL;
            }
        }else if(t_newlength>bb_std_lang.length(this.m_data)){
            this.m_data=(c_IAsyncEventSource[])bb_std_lang.resize(this.m_data,bb_math.g_Max(this.m_length*2+10,t_newlength),c_IAsyncEventSource.class);
        }
        this.m_length=t_newlength;
    }
    public final int p_Length2(){
        return this.m_length;
    }
    public final c_IAsyncEventSource p_Get2(int t_index){
        return this.m_data[t_index];
    }
    public final boolean p_Contains5(c_IAsyncEventSource t_value){
        for(int t_i=0;t_i<this.m_length;t_i=t_i+1){
            // Matching is by reference identity through p_Equals6.
            if(p_Equals6(this.m_data[t_i],t_value)){
                return true;
            }
        }
        return false;
    }
    public final void p_Push4(c_IAsyncEventSource t_value){
        if(this.m_length==bb_std_lang.length(this.m_data)){
            this.m_data=(c_IAsyncEventSource[])bb_std_lang.resize(this.m_data,this.m_length*2+10,c_IAsyncEventSource.class);
        }
        this.m_data[this.m_length]=t_value;
        this.m_length+=1;
    }
    public final void p_Push5(c_IAsyncEventSource[] t_values,int t_offset,int t_count){
        for(int t_i=0;t_i<t_count;t_i=t_i+1){
            p_Push4(t_values[t_offset+t_i]);
        }
    }
    public final void p_Push6(c_IAsyncEventSource[] t_values,int t_offset){
        p_Push5(t_values,t_offset,bb_std_lang.length(t_values)-t_offset);
    }
    /**
     * Each run of matches is closed by shifting the rest left, and the stale tail is blanked at
     * the end. Removing X from [A,X,X,B,X,C] gives [A,B,X,C], then [A,B,C], and slots 3 to 5
     * become m_NIL.
     */
    public final void p_RemoveEach(c_IAsyncEventSource t_value){
        int t_i0=this.m_length;
        int t_i=0;
        while(t_i<this.m_length){
            if(p_Equals6(this.m_data[t_i],t_value)){
                int t_b=t_i;
                int t_i2=t_i+1;
                // Skips the whole run of consecutive matches so one shift removes it.
                while(t_i2<this.m_length && p_Equals6(this.m_data[t_i2],t_value)){
                    t_i2+=1;
                }
                while(t_i2<this.m_length){
                    this.m_data[t_b]=this.m_data[t_i2];
                    t_b+=1;
                    t_i2+=1;
                }
                // Shrinks by the number of slots the shift left behind, which equals the length of
                // the run.
                this.m_length-=t_i2-t_b;
                // The element now at t_i is the first non-match after the run, so stepping past it
                // misses nothing.
                t_i+=1;
            }else{
                t_i+=1;
            }
        }
        for(int t_i3=this.m_length;t_i3<t_i0;t_i3=t_i3+1){
            this.m_data[t_i3]=m_NIL;
        }
    }
    public final c_Stack2 m_Stack_new(){
        return this;
    }
    public final boolean p_Equals6(c_IAsyncEventSource t_s1,c_IAsyncEventSource t_s2){
        return t_s1==t_s2;
    }
}
