/*
 * Growable stack of products with push, explicit length setting, indexed access, enumeration and
 * array copy. When a push finds it full, capacity grows to length×2+10.
 */
package com.valritor.crosswords;

class c_Stack3{
    static c_Product m_NIL;
    c_Product[] m_data=new c_Product[0];
    int m_length=0;
    public c_Stack3(){
    }
    public final c_Stack3 m_Stack_new2(c_Product[] t_data){
        this.m_data=(c_Product[])bb_std_lang.sliceArray(t_data,0);
        this.m_length=bb_std_lang.length(t_data);
        return this;
    }
    public final void p_Push7(c_Product t_value){
        if(this.m_length==bb_std_lang.length(this.m_data)){
            this.m_data=(c_Product[])bb_std_lang.resize(this.m_data,this.m_length*2+10,c_Product.class);
        }
        this.m_data[this.m_length]=t_value;
        this.m_length+=1;
    }
    public final void p_Push8(c_Product[] t_values,int t_offset,int t_count){
        for(int t_i=0;t_i<t_count;t_i=t_i+1){
            p_Push7(t_values[t_offset+t_i]);
        }
    }
    public final void p_Push9(c_Product[] t_values,int t_offset){
        p_Push8(t_values,t_offset,bb_std_lang.length(t_values)-t_offset);
    }
    public final void p_Length(int t_newlength){
        if(t_newlength<this.m_length){
            // Shrinking blanks the dropped slots with m_NIL.
            for(int t_i=t_newlength;t_i<this.m_length;t_i=t_i+1){
                this.m_data[t_i]=m_NIL;
            }
        }else if(t_newlength>bb_std_lang.length(this.m_data)){
            // Grows to max(length×2+10, new length), so repeated small growth does not reallocate
            // each time.
            this.m_data=(c_Product[])bb_std_lang.resize(this.m_data,bb_math.g_Max(this.m_length*2+10,t_newlength),c_Product.class);
        }
        this.m_length=t_newlength;
    }
    public final int p_Length2(){
        return this.m_length;
    }
    public final c_Product p_Get2(int t_index){
        return this.m_data[t_index];
    }
    public final c_Enumerator2 p_ObjectEnumerator(){
        // The enumerator is built over this stack itself.
        return new c_Enumerator2().m_Enumerator_new(this);
    }
    public final c_Product[] p_ToArray(){
        // Copies only the m_length used entries.
        c_Product[] t_t=new c_Product[this.m_length];
        for(int t_i=0;t_i<this.m_length;t_i=t_i+1){
            t_t[t_i]=this.m_data[t_i];
        }
        return t_t;
    }
    public final c_Stack3 m_Stack_new(){
        return this;
    }
}
