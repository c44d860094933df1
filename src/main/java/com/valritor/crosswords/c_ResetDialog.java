/*
 * A popup that shows an erase warning and two stacked rounded buttons: reset at index 0 in red and
 * cancel at index 1 in green. Everything is placed as fractions of the popup's width and height.
 * Input goes to the base popup first. Otherwise, a touch inside either button plays a sound, hides
 * the dialog and reports that button's index to the callback.
 */
package com.valritor.crosswords;

class c_ResetDialog extends c_Popup{
	c_RoundedButton[] m_buttons = new c_RoundedButton[2];

	public final c_ResetDialog m_ResetDialog_new(float width, float height, String msg, c_IDialogCallback callback){
		super.m_Popup_new(width, height, msg, callback);
		// Scales the thin font so its line height is 3.5% of the safe screen height, adjusted by
		// the global font-height multiplier.
		float fontScale = c_UIGraphics.m_SAFE_HEIGHT() * 0.035F * bb_manager_text.g_FONT_HEIGHT_MULTIPLIER / bb_.g_thinFont.p_GetFontHeight();
		c_Label lbl = new c_Label().m_Label_new(c_UIText.m_eraseWarning[bb_director.g_uiLanguageId], bb_.g_thinFont, fontScale, 2, false, false, width * 0.9F, 0.0F, "");
		lbl.p_setPosition(width * 0.5F, height * 0.32F);
		lbl.p_setColor2(c_UIGraphics.m_COLOR_GREY_64);
		p_addChild(lbl);
		m_buttons[0] = new c_RoundedButton().m_RoundedButton_new(100.0F, 25.0F, c_UIText.m_reset[bb_director.g_uiLanguageId], bb_.g_thinFont, bb_std_lang.emptyIntArray, c_ImageManager.m_COLOR_D_RED, bb_std_lang.emptyIntArray, 0.2F);
		m_buttons[1] = new c_RoundedButton().m_RoundedButton_new(100.0F, 25.0F, c_UIText.m_cancel[bb_director.g_uiLanguageId], bb_.g_thinFont, bb_std_lang.emptyIntArray, c_ImageManager.m_COLOR_D_GREEN, bb_std_lang.emptyIntArray, 0.2F);
		// Takes the smaller of two scales, so the button is 5.5% of the safe height tall unless
		// that would make it wider than 80% of the dialog. For example, a 100x25 button with safe
		// height 1000 and dialog width 200 gives min(2.2, 1.6) = 1.6.
		m_buttons[0].p_resizeBy2(bb_math.g_Min2(c_UIGraphics.m_SAFE_HEIGHT() * 0.055F / m_buttons[0].p_height(), width * 0.8F / m_buttons[0].p_width()), true, true);
		m_buttons[0].p_setPosition(width * 0.5F, height * 0.62F);
		p_addChild(m_buttons[0]);
		m_buttons[1].p_resizeBy2(bb_math.g_Min2(c_UIGraphics.m_SAFE_HEIGHT() * 0.055F / m_buttons[1].p_height(), width * 0.8F / m_buttons[1].p_width()), true, true);
		m_buttons[1].p_setPosition(width * 0.5F, height * 0.82F);
		p_addChild(m_buttons[1]);
		return this;
	}

	public final c_ResetDialog m_ResetDialog_new2(){
		super.m_Popup_new2();
		return this;
	}

	@Override
	public final boolean p_receiveInput(){
		if(super.p_receiveInput()){
			return true;
		}
		if(bb_input.g_TouchHit(0) != 0){
			for(int i = 0; i < bb_std_lang.length(m_buttons); i++){
				if(m_buttons[i].p_containsPoint(bb_input.g_TouchX(0), bb_input.g_TouchY(0))){
					bb_director.g_soundManager.p_playSound(0, -1, 1.0F);
					// The dialog is hidden before the callback is told which index was hit, so the
					// callback runs with the dialog already hidden.
					p_show(false);
					m_callback.p_onButtonPressed(this, i);
					return true;
				}
			}
		}
		return false;
	}
}
