/*
 * Popup with one coin-priced button per entry of the current language's big-text list, stacked and
 * centred in the space below the header. The base popup's exit handling is checked first; then a
 * touch on an enabled button plays a sound, hides the popup and reports the button's index to the
 * dialog callback.
 */
package com.valritor.crosswords;

class c_PictureHelpDialog extends c_Popup {
    /**
     * Both arrays are sized from the text table of the language active when the dialog is built.
     */
    c_MenuButtonWithCoins[] m_buttons = new c_MenuButtonWithCoins[bb_std_lang.length(c_TextManager.m_hbBigText[bb_director.g_uiLanguageId])];
    int[] m_cost = new int[bb_std_lang.length(c_TextManager.m_hbBigText[bb_director.g_uiLanguageId])];

    public final c_PictureHelpDialog m_PictureHelpDialog_new(float t_width, float t_height, String t_titleText, c_IDialogCallback t_callback) {
        super.m_Popup_new(t_width, t_height, t_titleText, t_callback);
        // Buttons are h = 0.95·width·0.23 tall with a step of 1.15h, so n buttons span
        // h·(1+1.15(n-1)) and the start leaves equal space above and below; width 500 and n = 3
        // give h = 109.25 and a span of about 360.5.
        float t_startY = m_headerBg.p_bottom() + ((t_height - m_headerBg.p_bottom()) - (((t_width * 0.95f) * 0.23f) * (1.0f + (((float) (bb_std_lang.length(this.m_buttons) - 1)) * 1.15f)))) * 0.5f;
        float t_buttonHeight = (t_width * 0.95f) * 0.23f;
        float t_step = 1.15f * (t_width * 0.95f) * 0.23f;
        for (int t_i = 0; t_i < bb_std_lang.length(this.m_buttons); t_i++) {
            // Costs are still the zeros of the new array here; p_setItemCosts fills in real
            // values.
            this.m_buttons[t_i] = new c_MenuButtonWithCoins().m_MenuButtonWithCoins_new(t_i, t_width * 0.95f, t_buttonHeight, c_ImageManager.m_PALETTE[t_i], c_TextManager.m_hbBigText[bb_director.g_uiLanguageId][t_i], c_TextManager.m_hbSmallText[bb_director.g_uiLanguageId][t_i], this.m_cost[t_i], c_ImageManager.m_COIN_COLOR, false, "", "");
            this.m_buttons[t_i].p_setAnchorPoint(0.5f, 0.0f);
            this.m_buttons[t_i].p_setPosition(t_width * 0.5f, t_startY);
            t_startY += t_step;
            p_addChild(this.m_buttons[t_i]);
        }
        return this;
    }

    public final c_PictureHelpDialog m_PictureHelpDialog_new2() {
        super.m_Popup_new2();
        return this;
    }

    /**
     * Keeps t_cost itself, which needs at least one entry per button.
     */
    public final void p_setItemCosts(int[] t_cost) {
        this.m_cost = t_cost;
        for (int t_i = 0; t_i < bb_std_lang.length(this.m_buttons); t_i++) {
            this.m_buttons[t_i].p_setCostText(this.m_cost[t_i], true, "");
        }
    }

    /**
     * Rewrites each button's cost label from m_cost.
     */
    public final void p_updateButtonStatus() {
        bb_.g_currencyManager.p_getBalance(0);
        for (int t_i = 0; t_i < bb_std_lang.length(this.m_buttons); t_i++) {
            c_MenuButtonWithCoins t_button = this.m_buttons[t_i];
            t_button.p_setCostText(this.m_cost[t_i], true, "");
        }
    }

    @Override
    public final boolean p_receiveInput() {
        if (super.p_receiveInput()) {
            return true;
        }
        if (bb_input.g_TouchHit(0) != 0) {
            for (int t_i = 0; t_i < bb_std_lang.length(this.m_buttons); t_i++) {
                if (this.m_buttons[t_i].m_isEnabled && this.m_buttons[t_i].p_containsPoint(bb_input.g_TouchX(0), bb_input.g_TouchY(0))) {
                    bb_director.g_soundManager.p_playSound(0, -1, 1.0f);
                    p_show(false);
                    this.m_callback.p_onButtonPressed(this, t_i);
                    return true;
                }
            }
            return false;
        }
        return false;
    }
}
