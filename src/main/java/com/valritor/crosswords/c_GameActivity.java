/*
 * Sets up the game when the app is created. It seeds randomness, loads sounds, starts ads and
 * night mode, picks the first scene, and registers purchasable products. Fonts depend on the
 * interface language id, so they are loaded here only when an id is set; otherwise the language
 * scene opens first. On create and on resume, already delivered local notifications are cleared.
 */
package com.valritor.crosswords;

class c_GameActivity extends c_MainActivity {
    c_GameActivity() {
    }
    public final c_GameActivity m_GameActivity_new() {
        super.m_MainActivity_new();
        return this;
    }
    public final void p_loadResources() {
        // Seeds the shared random generator from the current time so random picks differ between
        // launches.
        bb_random.g_Seed = nuts.nativeTimeMs();
        // Each sound is registered under its own id, 0 to 3.
        bb_director.g_soundManager.p_loadSound(0, "sounds/click2" + ".ogg", 0, 1.0f);
        bb_director.g_soundManager.p_loadSound(1, "sounds/chime" + ".ogg", 1, 1.0f);
        bb_director.g_soundManager.p_loadSound(2, "sounds/rustle" + ".ogg", 2, 1.0f);
        bb_director.g_soundManager.p_loadSound(3, "sounds/jump" + ".ogg", 3, 1.0f);
    }
    public final void p_loadFonts() {
        // Ids 7, 8 and 9 each load a single font file, and that one font serves as the thin, small
        // and bold font; every other id loads three separate fonts.
        if (bb_director.g_uiLanguageId == 8 || bb_director.g_uiLanguageId == 9 || bb_director.g_uiLanguageId == 7) {
            // Text lines with these fonts are sized 1.2 times taller; the else branch resets the
            // multiplier to 1.0.
            bb_manager_text.g_FONT_HEIGHT_MULTIPLIER = 1.2f;
            int t_1 = bb_director.g_uiLanguageId;
            String t_2 = "";
            if (t_1 == 9) {
                t_2 = "fonts/noto/noto_medium_white_42_ko.txt";
            } else if (t_1 == 8) {
                t_2 = "fonts/noto/noto_medium_white_46_ja.txt";
            } else if (t_1 == 7) {
                t_2 = "fonts/noto/noto_medium_white_46_zh.txt";
            }
            bb_uigraphics.g_smallFont = c_BitmapFont.m_Load(t_2, false);
            c_DrawingPoint t_3 = new c_DrawingPoint().m_DrawingPoint_new2();
            t_3.m_y = -6.0f;
            bb_uigraphics.g_smallFont.p_Kerning2(t_3);
            bb_.g_thinFont = bb_uigraphics.g_smallFont;
            bb_uigraphics.g_boldFont = bb_uigraphics.g_smallFont;
        } else {
            bb_manager_text.g_FONT_HEIGHT_MULTIPLIER = 1.0f;
            String t_boldFontPath = "fonts/roboto/roboto_black_59_white_euro.txt";
            // Id 2 swaps in a different bold font file; the thin and small fonts are the same for
            // every id in this branch.
            if (bb_director.g_uiLanguageId == 2) {
                t_boldFontPath = "fonts/roboto/roboto_black_70_white_cyr.txt";
            }
            bb_.g_thinFont = c_BitmapFont.m_Load("fonts/roboto/roboto_light_48_white_combined.txt", false);
            c_DrawingPoint t_4 = new c_DrawingPoint().m_DrawingPoint_new2();
            t_4.m_y = -6.0f;
            bb_.g_thinFont.p_Kerning2(t_4);
            bb_uigraphics.g_smallFont = c_BitmapFont.m_Load("fonts/roboto/roboto_regular_48_white_combined.txt", false);
            c_DrawingPoint t_5 = new c_DrawingPoint().m_DrawingPoint_new2();
            t_5.m_y = -6.0f;
            bb_uigraphics.g_smallFont.p_Kerning2(t_5);
            bb_uigraphics.g_boldFont = c_BitmapFont.m_Load(t_boldFontPath, false);
            c_DrawingPoint t_6 = new c_DrawingPoint().m_DrawingPoint_new2();
            // The bold font gets a larger negative y kerning, -14, than the -6 used for the thin
            // and small fonts.
            t_6.m_y = -14.0f;
            bb_uigraphics.g_boldFont.p_Kerning2(t_6);
        }
    }
    public final int p_OnCreate() {
        super.p_OnCreate();
        bb_.g_ratingInvitationMode = 1;
        p_loadResources();
        bb_.g_adManager = new c_AdManager().m_AdManager_new("com.valritor.crosswords.1");
        bb_.g_adManager.p_init();
        // Reads the saved nightMode preference, passing the current m_isNightMode value as the
        // second argument.
        c_ImageManager.m_setNightMode(bb_director.g_sharedPreferences.p_GetItem5("nightMode", c_ImageManager.m_isNightMode));
        // With a negative language id, fonts are skipped because p_loadFonts branches on that id,
        // and the language scene opens instead of the title scene.
        if (bb_director.g_uiLanguageId < 0) {
            bb_director.g_replaceScene(new c_LanguageScene().m_LanguageScene_new(), true, true);
        } else {
            p_loadFonts();
            bb_director.g_replaceScene(new c_TitleScene().m_TitleScene_new(), true, true);
        }
        // Built after the first scene is queued. Purchases go to the currency manager's processor,
        // and both SKU groups, 0 and 1, are added before the store is opened.
        bb_purchasemanager.g_purchaseManager = new c_PurchaseManager().m_PurchaseManager_new(bb_.g_currencyManager.p_getPurchaseDataProcessor());
        c_PurchaseManager t_1 = bb_purchasemanager.g_purchaseManager;
        String[] t_2 = bb_.g_currencyManager.p_getAllSkus(0);
        t_1.p_addProducts(t_2, 1);
        c_PurchaseManager t_3 = bb_purchasemanager.g_purchaseManager;
        String[] t_4 = bb_.g_currencyManager.p_getAllSkus(1);
        t_3.p_addProducts(t_4, 1);
        bb_purchasemanager.g_purchaseManager.p_openStore();
        // Local notifications may be null, so each use here and in p_OnResume is guarded.
        if (bb_globals.g_localNotifications != null) {
            bb_globals.g_localNotifications.removeDeliveredNotifications();
        }
        return 0;
    }
    public final int p_OnResume() {
        if (bb_globals.g_localNotifications != null) {
            bb_globals.g_localNotifications.removeDeliveredNotifications();
        }
        return super.p_OnResume();
    }
}
