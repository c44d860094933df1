/*
 * Draws a bar with a dot placed at the current frame's slot. The bar spans the width, and its
 * slots are spread evenly from one end to the other, so the first frame sits at 0 and the last at
 * the bar's width.
 */
package com.valritor.crosswords;

class c_SlideshowProgressBar extends c_Node2d{
    int m_totalFrames=2;
    int m_frameIndex=0;
    c_Sprite m_bar=null;
    c_Sprite m_dot=null;
    public c_SlideshowProgressBar(){
    }
    public final void p_updateDotPosition(){
        // Slot spacing is bar width divided by totalFrames−1. With 5 frames on a 200-wide bar,
        // frame 2 sits at x 100.
        this.m_dot.p_setPosition((float)(this.m_frameIndex)*(this.m_bar.p_width()/(float)(this.m_totalFrames-1)),this.m_bar.p_y());
    }
    public final void p_setFrameIndex2(int t_frameIndex,int t_totalFrames){
        // At least 2 frames, so the divisor in p_updateDotPosition is never zero.
        this.m_totalFrames=bb_math.g_Max(2,t_totalFrames);
        this.m_frameIndex=bb_math.g_Clamp(t_frameIndex,0,this.m_totalFrames-1);
        p_updateDotPosition();
    }
    public final void p_setSize(float t_width,float t_height,boolean t_scaleChildren,boolean t_repositionChildren){
        super.p_setSize(t_width,t_height,false,false);
        // The bar is a thin strip a fifth of the node's height, and the dot is a square as tall as
        // the node.
        this.m_bar.p_setSize(t_width,t_height*0.2f,true,true);
        this.m_bar.p_setPosition(t_width*.5f,t_height*.5f);
        this.m_dot.p_setSize(t_height,t_height,true,true);
        p_updateDotPosition();
    }
    public final void p_setColor2(int[] t_color){
        this.m_bar.p_setColor2(t_color);
        this.m_dot.p_setColor2(t_color);
    }
}
