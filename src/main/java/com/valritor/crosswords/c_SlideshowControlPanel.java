/*
 * Lays out and drives a slideshow control strip made of a state button and a progress bar. Size
 * changes are laid out here by hand, and touch input is turned into slideshow calls. A tap on the
 * button toggles the slideshow. A press on the bar pauses it and seeks, and dragging keeps
 * seeking. Leaving the bar or lifting the finger ends the drag and resumes only if the slideshow
 * was in state 1 when the drag began. m_isSliding and m_wasPlaying carry that drag state from one
 * input poll to the next.
 */
package com.valritor.crosswords;

class c_SlideshowControlPanel extends c_Node2d implements c_IUserInputReceiver{
    c_SlideshowStateButton m_stateButton=null;
    c_Slideshow m_slideshow=null;
    c_SlideshowProgressBar m_progressBar=null;
    /**
     * True from a press on the bar until the finger leaves the bar or is lifted.
     */
    boolean m_isSliding=false;
    /**
     * Whether the slideshow was in state 1 when the current drag began, so ending the drag resumes
     * only what the drag paused.
     */
    boolean m_wasPlaying=false;
    public c_SlideshowControlPanel(){
    }
    public final void p_setState(int t_state){
        this.m_stateButton.p_setState(t_state);
    }
    public final void p_setFrameIndex2(int t_frameIndex,int t_totalFrames){
        this.m_progressBar.p_setFrameIndex2(t_frameIndex,t_totalFrames);
    }
    public final boolean p_receiveInput(){
        if(bb_input.g_TouchHit(0)!=0){
            c_SlideshowStateButton t_=this.m_stateButton;
            // Hit test with a margin of a quarter of the button's width and height, so a touch a
            // little off the button still counts.
            if(t_.p_containsPoint2(bb_input.g_TouchX(0),bb_input.g_TouchY(0),t_.p_width()*.25f,t_.p_height()*.25f)){
                this.m_slideshow.p_toggleState();
                return true;
            }
            // The bar is tested in panel-local coordinates, across the bar's horizontal span and
            // the panel's full height.
            c_Point t_tp=p_toLocal(bb_input.g_TouchX(0),bb_input.g_TouchY(0));
            if(t_tp.m_x>=this.m_progressBar.p_left() && t_tp.m_x<=this.m_progressBar.p_right() && t_tp.m_y>=(float)(0) && t_tp.m_y<=p_height()){
                this.m_isSliding=true;
                if(this.m_slideshow.m_state==1){
                    this.m_wasPlaying=true;
                }else{
                    this.m_wasPlaying=false;
                }
                this.m_slideshow.p_pause2();
                // Progress is the touch's fraction along the bar: left 40, width 200 and touch x
                // 140 give 0.5. A tap exactly on the right edge gives 1.0.
                this.m_slideshow.p_setProgress((t_tp.m_x-this.m_progressBar.p_left())/this.m_progressBar.p_width());
                return true;
            }
        }else if(bb_input.g_TouchDown(0)!=0 && this.m_isSliding){
            c_Point t_tp2=p_toLocal(bb_input.g_TouchX(0),bb_input.g_TouchY(0));
            // While dragging, the right edge is excluded. Moving outside the span ends the drag,
            // yet the method still returns true for this touch.
            if(t_tp2.m_x>=this.m_progressBar.p_left() && t_tp2.m_x<this.m_progressBar.p_right()){
                this.m_slideshow.p_setProgress((t_tp2.m_x-this.m_progressBar.p_left())/this.m_progressBar.p_width());
            }else{
                this.m_isSliding=false;
                if(this.m_wasPlaying){
                    this.m_slideshow.p_resume2();
                }
            }
            return true;
        }else{
            // The finger is up, so end any drag and resume if the drag had paused playback.
            if(this.m_isSliding){
                this.m_isSliding=false;
                if(this.m_wasPlaying){
                    this.m_slideshow.p_resume2();
                }
            }
        }
        return false;
    }
    public final void p_setSize(float t_width,float t_height,boolean t_scaleChildren,boolean t_repositionChildren){
        // false, false keeps the base class from scaling or moving the children, because they are
        // placed below.
        super.p_setSize(t_width,t_height,false,false);
        this.m_stateButton.p_setSize(t_height*.8f,t_height*.8f,true,true);
        this.m_stateButton.p_setPosition(0.0f,t_height*.5f);
        // The bar fills the width left after the button plus a gap of a quarter of the height.
        // Width 400 and height 40 give a 32×32 button and a bar 400−32−10 = 358 wide and 10 tall.
        this.m_progressBar.p_setSize(t_width-this.m_stateButton.p_width()-t_height*.25f,t_height*.25f,true,true);
        this.m_progressBar.p_setPosition(t_width,t_height*.5f);
    }
}
