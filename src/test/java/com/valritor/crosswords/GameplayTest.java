/*
 * Tests play puzzles through the real UI: helpers open a puzzle from the level list, focus a word
 * by tapping its grid tiles, and type letters by tapping free keyboard keys. solveAll joins these
 * to finish a puzzle and press NEXT. The checks cover coins for right words, hint prices and the
 * store, replays of solved puzzles, NEXT moving through the puzzles in order, and a level
 * unlocking when every puzzle in it is solved. Each helper expects the scene the previous step
 * left behind, so they must be called in the order the tests use.
 */
package com.valritor.crosswords;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Gameplay: the level list, the four kinds of puzzle, words, hints and a solved puzzle. */
public class GameplayTest extends GameTest {

    /** Starts the game and goes to the level list in English. */
    c_LevelScene levels() {
        start();
        tap(((c_LanguageScene) scene()).m_buttons.p_Get2(0));
        tap(((c_TitleScene) scene()).m_playButton);
        return (c_LevelScene) scene();
    }

    /** Taps a puzzle's icon in the level list and closes the rules popup if it shows. */
    c_PuzzleScene open(int level, int puzzle) {
        // The index is the level's position in the list; the puzzle index picks one of that tile's
        // icons.
        c_LevelTile tile = (c_LevelTile) ((c_LevelScene) scene()).m_levelList.p_getTile(level);
        tap(tile.m_puzzleIcons.p_Get2(puzzle));
        c_PuzzleScene s = (c_PuzzleScene) scene();
        // The rules popup can be null, as on a replay, or already hidden, so both cases are
        // checked before tapping OK.
        if (s.m_instructionsPopup != null && s.m_instructionsPopup.p_visible()) {
            tap(s.m_instructionsPopup.m_okButton);
        }
        return s;
    }

    static c_GridArea grid(c_PuzzleScene s) {
        // A chain puzzle has no m_grid, so its m_chain is used instead.
        return s.m_grid != null ? s.m_grid : s.m_chain;
    }

    /** Focuses the word by a tap on one of its own grid tiles, unless it has the focus. */
    void focus(c_PuzzleScene s, c_WordData w) {
        c_GridArea g = grid(s);
        // Only tiles that belong to w alone are tapped, so a tap cannot focus a crossing word. The
        // loop stops as soon as w has the focus.
        for (int i = 0; g.m_focusedWordData != w && i < g.m_tiles.p_Size(); i++) {
            c_GridTile t = g.m_tiles.p_Get2(i);
            if (t.p_visible() && t.p_getWordDataIndex(w) >= 0 && t.p_getOtherWordData(w) == null) {
                tap(t);
            }
        }
        assertSame(w, g.m_focusedWordData);
    }

    /** Taps a free keyboard tile for each letter. */
    void type(c_PuzzleScene s, String letters) {
        for (char c : letters.toCharArray()) {
            c_Tile key = null;
            // The first key with status 0 and this letter is used. If no free key has the letter,
            // key stays null and the tap fails the test.
            for (int i = 0; key == null && i < s.m_keyboard.m_tiles.p_Size(); i++) {
                c_Tile t = s.m_keyboard.m_tiles.p_Get2(i);
                if (t.m_status == 0 && t.m_letter.equals(String.valueOf(c))) key = t;
            }
            tap(key);
        }
    }

    /** The letters of the focused word that are still to be typed, in order. */
    static String missing(c_PuzzleScene s) {
        StringBuilder b = new StringBuilder();
        // Empty tiles are taken in the order of the focused word. For example, a five-letter word
        // with tiles 1, 3 and 5 filled yields the letters of tiles 2 and 4.
        for (c_GridTile t : grid(s).m_focusedTiles) {
            if (t.p_isEmpty()) b.append(t.m_correctLetter);
        }
        return b.toString();
    }

    /** Solves every unsolved word of the puzzle by typing it, then taps NEXT. */
    void solveAll(c_PuzzleScene s) {
        // Solved words are skipped. The word text is passed as the assert message, so a failure
        // names the word.
        for (int i = 0; i < s.m_currentPuzzle.m_wordList.p_Size(); i++) {
            c_WordData w = s.m_currentPuzzle.m_wordList.p_Get2(i);
            if (w.p_isSolved()) continue;
            focus(s, w);
            type(s, missing(s));
            assertTrue(w.m_word, w.p_isSolved());
        }
        // After the last word, both the NEXT button and the message label are visible.
        assertTrue(s.m_nextButton.p_visible());
        assertTrue(s.m_msgLabel.p_visible());
        tap(s.m_nextButton);
    }

    static int coins() {
        return bb_.g_currencyManager.p_getBalance(0);
    }

    static int status(String puzzleId) {
        // The tests expect status 2 once every word of a puzzle is solved.
        return c_ProgressManager.m_getPuzzleStatus(c_ProgressManager.m_getPuzzleProgress(puzzleId));
    }

    /** Presses back until the level list shows (a rate-us dialog may come first). */
    void backToLevels() {
        // At most three presses, so a scene that never reaches the list fails the test instead of
        // looping.
        for (int i = 0; i < 3 && !(scene() instanceof c_LevelScene); i++) back();
        assertTrue(scene() instanceof c_LevelScene);
    }

    @Test
    public void aTapInTheLevelListOpensAPuzzleWithItsRulesAndThePictureZooms() {
        levels();
        c_LevelTile tile = (c_LevelTile) ((c_LevelScene) scene()).m_levelList.p_getTile(0);
        tap(tile.m_puzzleIcons.p_Get2(0));
        c_PuzzleScene s = (c_PuzzleScene) scene();
        assertEquals("p1", s.m_currentPuzzle.m_puzzleConfig.m_id);
        assertEquals(0, s.m_currentPuzzle.m_puzzleConfig.m_levelIndex);
        assertTrue(s.m_instructionsPopup.p_visible());
        tap(s.m_instructionsPopup.m_okButton);
        assertFalse(s.m_instructionsPopup.p_visible());
        assertTrue(s.m_grid.m_focusedWordData != null && s.m_keyboard.m_tiles.p_Get2(0).p_visible());
        // Each tap on the picture frame toggles the zoom, 0 to 1 and back to 0; 600 ms of frames
        // let each change finish.
        tap(s.m_picture.m_frame);
        frames(600);
        assertEquals(1, s.m_picture.m_state);
        tap(s.m_picture.m_frame);
        frames(600);
        assertEquals(0, s.m_picture.m_state);
    }

    @Test
    public void aRightWordIsSolvedForACoinAndAWrongOneFlashes() {
        levels();
        c_PuzzleScene s = open(0, 3);
        c_WordData horse = s.m_currentPuzzle.m_wordList.p_Get2(0);
        focus(s, horse);
        int before = coins();
        String right = missing(s);
        String wrong = new StringBuilder(right).reverse().toString();
        // A palindrome would reverse to itself, and then there would be no wrong spelling to type.
        assertNotEquals(right, wrong);
        type(s, wrong);
        assertFalse(horse.p_isSolved());
        // The wrong word starts a flash action on the first focused tile, and the coin count stays
        // the same.
        assertTrue(s.m_grid.m_focusedTiles[0].p_hasAction(s.m_grid.m_focusedTiles[0].m_flashTimer));
        assertEquals(before, coins());
        // A tap on a typed letter of the grid gives it back to the keyboard.
        for (c_GridTile t : s.m_grid.m_focusedTiles) {
            // Locked letters, such as revealed ones, stay in place; only typed letters go back to
            // the keyboard.
            if (!t.m_isLetterLocked) tap(t);
        }
        type(s, right);
        assertTrue(horse.p_isSolved());
        // The right word adds exactly 1 coin.
        assertEquals(before + 1, coins());
    }

    @Test
    public void aLetterHintCosts25CoinsAndWithTooFewOpensTheStore() {
        levels();
        c_PuzzleScene s = open(0, 3);
        c_WordData horse = s.m_currentPuzzle.m_wordList.p_Get2(0);
        focus(s, horse);
        int before = coins();
        int revealed = horse.p_getRevealedLetterCount();
        tap(s.m_keyboard.m_helpButton);
        assertTrue(s.m_helpDialog.p_visible());
        tap(s.m_helpDialog.m_buttons[0]);
        assertEquals(before - 25, coins());
        assertEquals(revealed + 1, horse.p_getRevealedLetterCount());
        // The revealed letter is no longer among the missing letters, so one fewer letter is left
        // to type.
        assertEquals(missing(s).length(), horse.m_word.length() - revealed - 1);
        // 24 is one coin short of the price, so the hint opens the purchase dialog, and the coins
        // and revealed letters do not change.
        bb_.g_currencyManager.p_setBalance(0, 24);
        tap(s.m_keyboard.m_helpButton);
        tap(s.m_helpDialog.m_buttons[0]);
        assertTrue(s.m_purchaseDialog.p_visible());
        assertEquals(24, coins());
        assertEquals(revealed + 1, horse.p_getRevealedLetterCount());
    }

    @Test
    public void aChainAndAQuotePuzzleAreSolvedToTheEndAndNextOpensTheNextUnsolved() {
        levels();
        c_PuzzleScene s = open(0, 1);
        assertNotNull(s.m_chain);
        solveAll(s);
        // NEXT from the chain puzzle c1 opens q1, whose rules popup must be closed before typing.
        assertEquals(2, status("c1"));
        s = (c_PuzzleScene) scene();
        assertEquals("q1", s.m_currentPuzzle.m_puzzleConfig.m_id);
        tap(s.m_instructionsPopup.m_okButton);
        solveAll(s);
        assertEquals(2, status("q1"));
        assertEquals("t1", ((c_PuzzleScene) scene()).m_currentPuzzle.m_puzzleConfig.m_id);
    }

    /** A quote placeholder with no word of that id is reported and left out; the rest of the quote is laid out. */
    @Test
    public void aQuotePlaceholderWithoutItsWordIsLeftOut() {
        levels();
        c_PuzzleScene s = open(0, 2);
        c_QuestionContainer quote = s.m_quote.m_quote;
        int items = items(quote);
        // A placeholder "{9}" and a space are put in front of the quote. The quote has no word
        // with id 9, and the layout is then built again.
        s.m_currentPuzzle.m_quote = "{9} " + s.m_currentPuzzle.m_quote;
        s.m_quote.p_initWith2(s.m_currentPuzzle);
        // The space after it stays.
        assertEquals(items + 1, items(quote));
    }

    static int items(c_QuestionContainer quote) {
        int n = 0;
        // Each child of the lines container is one line, and the items are counted across all
        // lines.
        for (int i = 0; i < quote.m_linesContainer.m_children.p_Size(); i++) n += quote.m_linesContainer.m_children.p_Get2(i).m_children.p_Size();
        return n;
    }

    @Test
    public void aSolvedPuzzleReplaysWithoutCoinsOrRules() {
        levels();
        solveAll(open(0, 1));
        backToLevels();
        c_PuzzleScene s = open(0, 1);
        // On a replay there is no rules popup, and the focused word starts out unsolved again.
        assertTrue(s.m_isReplay);
        assertNull(s.m_instructionsPopup);
        c_WordData w = s.m_chain.m_focusedWordData;
        assertFalse(w.p_isSolved());
        int before = coins();
        type(s, missing(s));
        assertTrue(w.p_isSolved());
        // The replay pays no coins, and the puzzle's status stays 2.
        assertEquals(before, coins());
        assertEquals(2, status("c1"));
    }

    @Test
    public void solvingEveryPuzzleOfLevelOneUnlocksLevelTwo() {
        levels();
        // Level 2 starts locked.
        assertTrue(((c_LevelTile) ((c_LevelScene) scene()).m_levelList.p_getTile(1)).m_isLocked);
        c_PuzzleScene s = open(0, 0);
        // NEXT leads through p1, c1, q1 and t1 in order; rules popups that appear on the way are
        // closed.
        for (String id : new String[] {"p1", "c1", "q1", "t1"}) {
            assertEquals(id, s.m_currentPuzzle.m_puzzleConfig.m_id);
            solveAll(s);
            s = (c_PuzzleScene) scene();
            if (s.m_instructionsPopup != null && s.m_instructionsPopup.p_visible()) tap(s.m_instructionsPopup.m_okButton);
        }
        // NEXT after the last puzzle of level 1 opens the first of level 2.
        assertEquals("t2", s.m_currentPuzzle.m_puzzleConfig.m_id);
        backToLevels();
        assertFalse(((c_LevelTile) ((c_LevelScene) scene()).m_levelList.p_getTile(1)).m_isLocked);
    }
}
