/*
 * Tests cover the menu screens: choosing a language, the title's sound, day/night and reset
 * buttons, the level list, and the order in which the back key closes things. Settings and
 * progress are checked across restart(), which destroys the activity and builds a new one, so
 * every check after a restart reads from the new run. pixel reads the last frame that gxtkGraphics
 * handed to the game, which lets the day/night mode and sprite drawing be checked as colours on
 * screen.
 */
package com.valritor.crosswords;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The menu jobs: language screen, title buttons, reset, level list, back key. */
public class MenuTest extends GameTest {

    /** Taps the language screen's button for language t_id. */
    void chooseLanguage(int t_id) {
        // Buttons are matched by their m_id string against the language number. If none matches,
        // the test fails with the AssertionError below.
        c_ArrayList8 buttons = ((c_LanguageScene) scene()).m_buttons;
        for (int i = 0; i < buttons.p_Size(); i++) {
            if (buttons.p_Get2(i).m_id.equals(String.valueOf(t_id))) {
                tap(buttons.p_Get2(i));
                return;
            }
        }
        throw new AssertionError("no button for language " + t_id);
    }

    c_TitleScene title() {
        return (c_TitleScene) scene();
    }

    /** The colour of the shown frame at x,y. */
    int pixel(int x, int y) {
        // This is the Bitmap that EndRender last handed to the game; getPixel returns its ARGB
        // colour at x,y.
        return BBAndroidGame.AndroidGame().frame.getPixel(x, y);
    }

    /** A sprite made without an image, as c_Sprite allows, draws its children and nothing of its own. */
    @Test
    public void aSpriteWithoutAnImageDrawsItsChildren() {
        start();
        // m_Sprite_new3 makes the holder without an image, so any white at the checked point can
        // only come from its child.
        c_Sprite holder = new c_Sprite().m_Sprite_new3();
        holder.p_setSize(100.0f, 100.0f, true, true);
        holder.p_setPosition(360.0f, 1000.0f);
        c_Sprite white = new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("nuts_square_white_16.png", "", 1, c_Image.m_DefaultFlags));
        white.p_setSize(40.0f, 40.0f, true, true);
        white.p_setPosition(50.0f, 50.0f);
        holder.p_addChild(white);
        scene().p_addChild(holder);
        // The flag is set so that a new frame with the added holder gets drawn.
        bb_director.g_invalidated = true;
        frames(200);
        // 0xffffffff is opaque white, the colour of the child's image.
        assertEquals(0xffffffff, pixel(360, 1000));
    }

    @Test
    public void choosingLanguageSavesItAndOpensTitleInIt() {
        start();
        assertTrue(scene() instanceof c_LanguageScene);
        chooseLanguage(1);
        assertTrue(scene() instanceof c_TitleScene);
        assertEquals(1, bb_director.g_uiLanguageId);
        // The title shows the chosen language's label in lower case, and it shows the same label
        // again after the restart.
        assertEquals(c_UIText.m_languageLabel[1].toLowerCase(), title().m_langLabel.m__text);

        restart();
        assertEquals(1, bb_director.g_uiLanguageId);
        assertEquals(c_UIText.m_languageLabel[1].toLowerCase(), title().m_langLabel.m__text);

        // The globe leads back to the language screen; choosing language 0 there is also kept
        // across a restart.
        tap(title().m_globe);
        assertTrue(scene() instanceof c_LanguageScene);
        chooseLanguage(0);
        assertEquals(c_UIText.m_languageLabel[0].toLowerCase(), title().m_langLabel.m__text);
        restart();
        assertEquals(0, bb_director.g_uiLanguageId);
    }

    @Test
    public void soundAndDayNightButtonsSwitchAndKeepAfterRestart() {
        start();
        chooseLanguage(0);
        c_ImagePool pool = bb_director.g_imagePool;
        // A first run starts with sound on and night mode on; the pixel at 360,800 records the
        // night colour.
        assertTrue(bb_director.g_soundManager.p_soundEnabled2());
        assertTrue(c_ImageManager.m_isNightMode);
        int night = pixel(360, 800);

        tap(title().m_soundButton);
        assertFalse(bb_director.g_soundManager.p_soundEnabled2());
        // assertSame expects the exact object the pool caches for that path.
        assertSame(pool.p_getCached("images/sound_off.png", "", 1, c_Image.m_DefaultFlags), title().m_soundButton.m__image);
        tap(title().m_colorModeButton);
        assertFalse(c_ImageManager.m_isNightMode);
        assertSame(pool.p_getCached("images/mode_night.png", "", 1, c_Image.m_DefaultFlags), title().m_colorModeButton.m__image);
        // The day colour must differ from the night colour at the same point, and it stays the
        // same after the restart.
        int day = pixel(360, 800);
        assertNotEquals(night, day);

        restart();
        // The pool is read again because a restart can replace it, and the checks below compare
        // against the new run's images.
        pool = bb_director.g_imagePool;
        assertFalse(bb_director.g_soundManager.p_soundEnabled2());
        assertFalse(c_ImageManager.m_isNightMode);
        assertSame(pool.p_getCached("images/sound_off.png", "", 1, c_Image.m_DefaultFlags), title().m_soundButton.m__image);
        assertSame(pool.p_getCached("images/mode_night.png", "", 1, c_Image.m_DefaultFlags), title().m_colorModeButton.m__image);
        assertEquals(day, pixel(360, 800));

        tap(title().m_soundButton);
        tap(title().m_colorModeButton);
        assertTrue(bb_director.g_soundManager.p_soundEnabled2());
        assertTrue(c_ImageManager.m_isNightMode);
        assertEquals(night, pixel(360, 800));
    }

    @Test
    public void resetShownOnceAllLevelsUnlockedErasesOnlyWhenConfirmed() {
        start();
        chooseLanguage(0);
        assertTrue(bb_.g_puzzleManager.p_getLevelCount() > 1);
        // With only level 1 unlocked, the reset button is hidden.
        assertFalse(title().m_resetButton.p_visible());

        // As a solved level does: unlock the next levels and save; French has progress of its own.
        for (int i = 1; i < bb_.g_puzzleManager.p_getLevelCount(); i++) {
            c_ProgressManager.m_unlockLevel(i);
        }
        // French progress is saved in its own language pack; the last check shows that reset
        // leaves it alone.
        c_ProgressManager.m_getLangPack(1).p_AddPrim2("l_1", 1);
        c_ProgressManager.m_saveData(true);
        restart();
        assertTrue(title().m_resetButton.p_visible());

        tap(title().m_resetButton);
        assertTrue(title().m_resetDialog.p_visible());
        // buttons[1] cancels the reset, so level 1 still has status 1 after the restart.
        tap(title().m_resetDialog.m_buttons[1]);
        assertFalse(title().m_resetDialog.p_visible());
        assertTrue(title().m_resetButton.p_visible());
        restart();
        assertEquals(1, c_ProgressManager.m_getLevelStatus2(1));

        tap(title().m_resetButton);
        // buttons[0] confirms: the reset button hides, and after the restart level 1 has status 0.
        tap(title().m_resetDialog.m_buttons[0]);
        assertFalse(title().m_resetDialog.p_visible());
        assertFalse(title().m_resetButton.p_visible());
        restart();
        assertEquals(0, c_ProgressManager.m_getLevelStatus2(1));
        assertFalse(title().m_resetButton.p_visible());
        assertEquals(1, c_ProgressManager.m_getLevelStatus(1, c_ProgressManager.m_getLangPack(1)));
    }

    @Test
    public void backClosesPopupFirstAndOnTitleEndsApp() {
        start();
        chooseLanguage(1);
        tap(title().m_resetButton);
        assertTrue(title().m_resetDialog.p_visible());
        // The first back closes the open dialog and the game stays on the title; the activity is
        // not finishing.
        back();
        assertFalse(title().m_resetDialog.p_visible());
        assertTrue(scene() instanceof c_TitleScene);
        assertFalse(controller.get().isFinishing());

        tap(title().m_playButton);
        c_LevelScene levels = (c_LevelScene) scene();
        // The level list has one tile for each level.
        assertEquals(bb_.g_puzzleManager.p_getLevelCount(), levels.m_levelList.m_tiles.p_Size());
        tap(levels.m_headerArea.m_coinCounter);
        assertTrue(levels.m_coinPurchaseDialog.p_visible());
        // Back closes the coin purchase dialog and leaves the same level scene in place; the next
        // back returns to the title.
        back();
        assertFalse(levels.m_coinPurchaseDialog.p_visible());
        assertSame(levels, scene());
        back();
        assertTrue(scene() instanceof c_TitleScene);
        assertFalse(controller.get().isFinishing());
        // Back on the title with nothing open finishes the activity.
        back();
        assertTrue(controller.get().isFinishing());
    }
}
