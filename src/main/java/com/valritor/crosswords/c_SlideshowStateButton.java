/*
 * Shows exactly one of two sprite faces for a slideshow state. State 2 is drawn with the same face
 * as state 0, and state 1 with the other face.
 */
package com.valritor.crosswords;

class c_SlideshowStateButton extends c_Node2d{
    c_Sprite[] m_faces=new c_Sprite[2];
    public c_SlideshowStateButton(){
    }
    public final void p_setState(int t_state){
        // States 0 and 2 both select face 0, and state 1 selects face 1.
        if(t_state==2){
            t_state=0;
        }
        for(int t_i=0;t_i<bb_std_lang.length(this.m_faces);t_i=t_i+1){
            c_Sprite t_=this.m_faces[t_i];
            boolean t_2=false;
            if(t_i==t_state){
                t_2=true;
            }
            t_.p_visible2(t_2);
        }
    }
    public final void p_setColor2(int[] t_color){
        for(int t_i=0;t_i<bb_std_lang.length(this.m_faces);t_i=t_i+1){
            this.m_faces[t_i].p_setColor2(t_color);
        }
    }
}
