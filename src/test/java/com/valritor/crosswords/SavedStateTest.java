package com.valritor.crosswords;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Coins, progress and settings kept in the saved state; the puzzle list and puzzles read from their stored form. */
public class SavedStateTest extends GameTest {

    /** Puts state where bb_app.g_SaveState keeps it (BBAndroidGame: the activity's preferences). */
    static void saveState(String state) {
        // commit() writes at once, so the state is stored before start() reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("MonkeyGame", Context.MODE_PRIVATE)
                .edit().putString("state", state).commit();
    }

    void chooseEnglish() {
        tap(((c_LanguageScene) scene()).m_buttons.p_Get2(0));
    }

    @Test
    public void coinsSolvedPuzzleAndSoundSettingComeBackAfterARestart() {
        start();
        chooseEnglish();
        tap(((c_TitleScene) scene()).m_soundButton);
        assertFalse(bb_director.g_soundManager.p_soundEnabled2());
        // A letter hint's price, as c_PuzzleScene.p_addCoins takes it.
        bb_.g_currencyManager.p_addToBalance(0, -c_CurrencyManager.m_HINT_COST_LETTER);
        // Every word of t1 solved, then saved as c_PuzzleScene does.
        c_PuzzleData t1 = bb_.g_puzzleManager.p_loadPuzzle(bb_.g_puzzleManager.p_getLevelConfig(0).p_Get2(3));
        // Status 1 marks a word solved; p_save(true) then stores it as the puzzle scene does.
        for (int i = 0; i < t1.m_wordList.p_Size(); i++) t1.m_wordList.p_Get2(i).m_status = 1;
        t1.p_save(true);

        restart();
        assertEquals(c_TitleScene.class, scene().getClass());
        // 125 first-run coins less one 25-coin letter hint.
        assertEquals(125 - 25, bb_.g_currencyManager.p_getBalance(0));
        assertFalse(bb_director.g_soundManager.p_soundEnabled2());
        // One solved puzzle in level index 0.
        assertEquals(1, bb_.g_puzzleManager.p_getSolvedCount(0, null));
        assertTrue(bb_.g_puzzleManager.p_loadPuzzle(bb_.g_puzzleManager.p_getLevelConfig(0).p_Get2(3)).p_isSolved());
    }

    /** A saved state that is not JSON, or whose coins and progress don't decipher to JSON, gives the first-run defaults. */
    @Test
    public void unreadableSavedStateGivesTheDefaults() {
        // One state fails to parse; the other is JSON whose cur and data do not decipher to JSON.
        for (String state : new String[] {"not json {", "{\"cur\":\"b29wcw==\",\"data\":\"b29wcw==\"}"}) {
            saveState(state);
            start();
            assertEquals(state, c_LanguageScene.class, scene().getClass());
            assertEquals(state, 125, bb_.g_currencyManager.p_getBalance(0));
            assertEquals(state, 10, bb_.g_currencyManager.p_getBalance(1));
            assertTrue(state, bb_director.g_soundManager.p_soundEnabled2());
            // Full teardown before the next state is tried.
            controller.pause().stop().destroy();
        }
    }

    /** puzzles/config.txt and the puzzle files, Base64 of XOR-enciphered UTF-8, read into levels and words. */
    @Test
    public void storedConfigAndPuzzlesReadIntoLevelsAndWords() {
        start();
        chooseEnglish();
        c_PuzzleManager puzzles = bb_.g_puzzleManager;
        // English has two levels: four puzzles in the first, two in the second.
        assertEquals(2, puzzles.p_getLevelCount());
        assertEquals(4, puzzles.p_getPuzzleCount(0));
        assertEquals(2, puzzles.p_getPuzzleCount(1));
        assertEquals("[HORSE, MOUSE, SHEEP, GOAT]", words(puzzles.p_loadPuzzle(puzzles.p_getLevelConfig(0).p_Get2(3))));
        assertEquals("[TIGER, RIVER, RAIN, NEST, TABLE]", words(puzzles.p_loadPuzzle(puzzles.p_getLevelConfig(0).p_Get2(1))));
        // Levels listed for other languages only: French has just level1x.
        c_ProgressManager.m_setLanguage(1);
        // Level and puzzle counts follow the current language.
        assertEquals(1, puzzles.p_getLevelCount());
        assertEquals(1, puzzles.p_getPuzzleCount(0));
    }

    /** A crossword word line with coordinates but no clue is skipped; the lines around it still load. */
    @Test
    public void aWordLineWithoutItsClueIsSkipped() {
        start();
        chooseEnglish();
        c_PuzzleData puzzle = new c_PuzzleData();
        puzzle.m_puzzleConfig = bb_.g_puzzleManager.p_getLevelConfig(0).p_Get2(3);
        // A word line is WORD: x,y: clue under *Across or *Down, after the Width line.
        puzzle.p_initCrosswordData("Width: 5\n*Across\nCAT: 0,0: A pet\nDOG: 0,2\n*Down\nCOW: 0,0: It moos\n", null);
        assertEquals("[CAT, COW]", words(puzzle));
    }

    /** Text that stops inside a string is not JSON, as the saved state reads it. */
    @Test
    public void anUnclosedStringIsNotJson() {
        // m_dataType -1 marks text that is not JSON.
        assertEquals(-1, c_JSONData.m_ReadJSON("\"abc").m_dataType);
    }

    static String words(c_PuzzleData puzzle) {
        StringBuilder s = new StringBuilder("[");
        for (int i = 0; i < puzzle.m_wordList.p_Size(); i++) s.append(i > 0 ? ", " : "").append(puzzle.m_wordList.p_Get2(i).m_word);
        return s.append("]").toString();
    }
}
