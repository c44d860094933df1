/*
 * A black square sprite used as a dimming layer, which either appears at once or fades in to 0.9
 * alpha and back out over 0.25.
 */
package com.valritor.crosswords;

class c_Shade extends c_Sprite implements c_IActionCallback{
	boolean m_withFade = false;

	public final c_Shade m_Shade_new(boolean withFade){
		super.m_Sprite_new(bb_director.g_imagePool.p_getCached("nuts_square_black_16.png", "", 1, c_Image.m_DefaultFlags));
		m_withFade = withFade;
		if(withFade){
			p_setAlpha(0.0F, true);
		}
		return this;
	}

	public final c_Shade m_Shade_new2(){
		super.m_Sprite_new3();
		return this;
	}

	public final void p_show(boolean showing){
		// Clears any running fade first, so a quick show then hide doesn't leave an old fade
		// fighting the new one.
		this.p_removeAllActions();
		if(showing){
			p_visible2(true);
			if(m_withFade){
				p_addAction(new c_FadeAction().m_FadeAction_new(0.9F, 0.25F, null));
			}
		} else{
			if(m_withFade){
				// Passes itself as the callback, so visibility is turned off only when the
				// fade-out completes.
				p_addAction(new c_FadeAction().m_FadeAction_new(0.0F, 0.25F, this));
			} else{
				p_visible2(false);
			}
		}
	}

	@Override
	public final void p_onActionComplete(c_Action action, c_Node2d node){
		p_visible2(false);
	}
}
