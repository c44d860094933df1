/*
 * Sound toggle button that draws an on or off icon matching the sound manager's flag and tints it
 * by night mode. A tap flips the flag and swaps the icon without changing the button's displayed
 * height.
 */
package com.valritor.crosswords;

class c_SoundButton extends c_Sprite implements c_IUserInputReceiver{
    public c_SoundButton(){
    }
    public final void p_updateColors(){
        if(c_ImageManager.m_isNightMode){
            p_setColor2(c_ImageManager.m_COLOR_D_YELLOW);
        }else{
            p_setColor2(c_ImageManager.m_COLOR_D_RED);
        }
    }
    public final void p_changeImage(){
        if(bb_director.g_soundManager.p_soundEnabled2()){
            // p_setImage resizes the sprite to the new image's own size, so callers that must keep
            // the current size have to rescale afterwards.
            p_setImage(bb_director.g_imagePool.p_getCached("images/sound_on.png","",1,c_Image.m_DefaultFlags),true,true);
        }else{
            p_setImage(bb_director.g_imagePool.p_getCached("images/sound_off.png","",1,c_Image.m_DefaultFlags),true,true);
        }
    }
    public final c_SoundButton m_SoundButton_new(){
        super.m_Sprite_new3();
        p_updateColors();
        p_changeImage();
        return this;
    }
    public final void p_setSoundImage(){
        // Remember the displayed height, swap the icon, then rescale by old/new height so the
        // button keeps its on-screen size.
        float t_h=p_height();
        p_changeImage();
        p_resizeBy2(t_h/p_height(),true,true);
    }
    public final boolean p_receiveInput(){
        if(!p_visible()){
            return false;
        }
        if(bb_input.g_TouchHit(0)!=0 && p_containsPoint(bb_input.g_TouchX(0),bb_input.g_TouchY(0))){
            // The click sound is played before the flip, so it is heard only when sound goes from
            // on to off, because p_playSound does nothing while sound is disabled.
            bb_director.g_soundManager.p_playSound(0,-1,1.0f);
            // Sets the flag to the opposite of its current value.
            bb_director.g_soundManager.p_soundEnabled((bb_director.g_soundManager.p_soundEnabled2()?0:1)!=0);
            p_setSoundImage();
            return true;
        }
        return false;
    }
}
