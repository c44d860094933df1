package com.valritor.crosswords;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;

/** The engine: the start, a touch, and the state kept across a new activity (MenuTest takes the back key). */
public class EngineTest extends GameTest {

    /** First run: the language screen; a tap on English opens the title; a new activity opens the title at once. */
    @Test
    public void startReachesLanguageThenTitleOnceALanguageIsSaved() {
        start();
        assertEquals(c_LanguageScene.class, scene().getClass());
        tap(((c_LanguageScene) scene()).m_buttons.p_Get2(0));
        assertEquals(c_TitleScene.class, scene().getClass());
        assertEquals(0, bb_director.g_uiLanguageId);
        // The tap's click was loaded and played through the sound pool.
        assertTrue(shadowOf(bb_audio.g_device.pool).wasPathPlayed(
                controller.get().getCacheDir() + "/sounds/click2.ogg"));

        // After a full restart the saved language skips the language screen.
        restart();
        assertEquals(c_TitleScene.class, scene().getClass());
        assertEquals(0, bb_director.g_uiLanguageId);
    }
}
