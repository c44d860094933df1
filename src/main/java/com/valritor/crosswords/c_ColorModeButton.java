/*
 * Toggles between day and night colour mode when tapped. The button's image shows the mode a tap
 * will switch to. The new mode is saved in shared preferences, then the button image and the title
 * scene's colours are refreshed.
 */
package com.valritor.crosswords;

class c_ColorModeButton extends c_Sprite implements c_IUserInputReceiver {
	public final void p_updateColors() {
		p_setColor2(c_ImageManager.m_COLOR_D_YELLOW);
	}

	public final void p_changeImage() {
		// In night mode the day image is shown, and in day mode the night image.
		if(c_ImageManager.m_isNightMode) {
			p_setImage(bb_director.g_imagePool.p_getCached("images/mode_day.png","",1,c_Image.m_DefaultFlags),true,true);
		} else {
			p_setImage(bb_director.g_imagePool.p_getCached("images/mode_night.png","",1,c_Image.m_DefaultFlags),true,true);
		}
	}

	public final c_ColorModeButton m_ColorModeButton_new() {
		super.m_Sprite_new3();
		p_updateColors();
		p_changeImage();
		return this;
	}

	public final void p_setModeImage() {
		// Records the current height before swapping the image, then rescales the new image to
		// that height, so the button keeps its on-screen size.
		var t_h = this.p_height();
		p_changeImage();
		this.p_resizeBy2(t_h/this.p_height(),true,true);
	}

	@Override public final boolean p_receiveInput() {
		if(p_visible() && bb_input.g_TouchHit(0)!=0 && this.p_containsPoint(bb_input.g_TouchX(0),bb_input.g_TouchY(0))) {
			bb_director.g_soundManager.p_playSound(0,-1,1.0f);
			c_ImageManager.m_setNightMode(!c_ImageManager.m_isNightMode);
			bb_director.g_sharedPreferences.p_AddPrim("nightMode", c_ImageManager.m_isNightMode);
			bb_director.g_sharedPreferences.p_commit(false);
			this.p_setModeImage();
			// Assumes the button sits in a c_TitleScene, because the cast result is used without a
			// null check.
			bb_std_lang.as(c_TitleScene.class, this.p_scene()).p_updateColors();
			return true;
		}
		return false;
	}
}
