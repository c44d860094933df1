/*
 * Lays out and runs the crossword grid. p_initWith2 builds or reuses one tile per occupied cell
 * from a puzzle's word list, with crossing words sharing a tile, then focuses a random unsolved
 * word. The focused word's tiles are held in m_focusedTiles in letter order, and the add, remove,
 * reveal and solve operations work only on that array. Taps move focus or hand a typed letter back
 * to the puzzle scene, which is also told about focus changes and solved words.
 */
package com.valritor.crosswords;

class c_GridArea extends c_Node2d implements c_IUserInputReceiver {
    c_IPuzzleScene m_puzzleScene = null;
    /**
     * Pool of every tile created so far; p_initWith2 reuses these tiles across puzzles.
     */
    c_ArrayList13 m_tiles = null;
    /**
     * Maps a "row:col" key to the tile at that cell, so a crossing word finds the tile that
     * already exists.
     */
    c_StringMap6 m_tileMap = null;
    c_PuzzleData m_puzzleData = null;
    c_WordData m_focusedWordData = null;
    /**
     * Tiles of the focused word, indexed by letter position; empty until a word is focused.
     */
    c_GridTile[] m_focusedTiles = new c_GridTile[0];
    boolean m_isLocked = false;
    c_GridArea() {
    }
    public final c_GridArea m_GridArea_new(float t_width, float t_height, c_IPuzzleScene t_puzzleScene) {
        super.m_Node2d_new();
        this.m_puzzleScene = t_puzzleScene;
        p_setSize(t_width, t_height, true, true);
        this.m_tiles = new c_ArrayList13().m_ArrayList_new();
        this.m_tileMap = new c_StringMap6().m_StringMap_new();
        return this;
    }
    public final c_GridArea m_GridArea_new2() {
        super.m_Node2d_new();
        return this;
    }
    public final String p_makeMapKey(int t_row, int t_col) {
        // Row 3, column 12 gives "3:12"; the separator keeps 3:12 and 31:2 distinct.
        return String.valueOf(t_row) + ":" + String.valueOf(t_col);
    }
    public final void p_updateCursorPosition() {
        boolean t_foundOne = false;
        // Shows the cursor on the first empty tile only; once one is visible, t_foundOne hides the
        // cursor on every later tile, even empty ones.
        for (int t_i = 0; t_i < bb_std_lang.length(this.m_focusedTiles); t_i = t_i + 1) {
            this.m_focusedTiles[t_i].m_cursor.p_visible2(!t_foundOne && this.m_focusedTiles[t_i].m_letter.length() == 0);
            if (this.m_focusedTiles[t_i].m_cursor.p_visible()) {
                t_foundOne = true;
            }
        }
    }
    public final void p_setFocusTo(c_WordData t_wordData) {
        // A null, solved or already focused word leaves the focus unchanged.
        if (t_wordData != null && !t_wordData.p_isSolved() && t_wordData != this.m_focusedWordData) {
            if (this.m_focusedWordData != null) {
                // Unfocuses the old word's tiles and clears letters the player placed there;
                // locked letters stay, and any error flash is turned off.
                for (int t_i = 0; t_i < bb_std_lang.length(this.m_focusedTiles); t_i = t_i + 1) {
                    this.m_focusedTiles[t_i].p_setFocusTo(null);
                    if (!this.m_focusedTiles[t_i].m_isLetterLocked) {
                        this.m_focusedTiles[t_i].p_setLetter("");
                    }
                    this.m_focusedTiles[t_i].p_flashOnError(false);
                    this.m_focusedTiles[t_i].p_updateAppearance();
                }
            }
            this.m_focusedWordData = t_wordData;
            // Each slot is filled by the tile whose letter index for this word equals that slot,
            // so the array runs from first to last letter whatever the tile order in m_tiles.
            this.m_focusedTiles = new c_GridTile[this.m_focusedWordData.m_word.length()];
            for (int t_i2 = 0; t_i2 < this.m_tiles.p_Size(); t_i2 = t_i2 + 1) {
                c_GridTile t_tile = this.m_tiles.p_Get2(t_i2);
                int t_dataIndex = t_tile.p_getWordDataIndex(t_wordData);
                if (t_dataIndex >= 0) {
                    this.m_focusedTiles[t_tile.m_letterIndex[t_dataIndex]] = t_tile;
                    t_tile.p_setFocusTo(t_wordData);
                    t_tile.p_updateAppearance();
                }
            }
            p_updateCursorPosition();
            this.m_puzzleScene.p_onWordFocusChanged(t_wordData, this);
        }
    }
    public c_WordData p_initWith2(c_PuzzleData t_puzzleData) {
        int t_newTilesNeeded = 0;
        this.m_puzzleData = t_puzzleData;
        this.m_tileMap.p_Clear();
        // Tile size is the smallest of 98% of height per row, width per column and 6.5% of device
        // height. For example, 500/10 rows gives 49, 400/8 columns gives 50 and a device height of
        // 1000 gives 65, so the size is 49.
        float t_idealTileSize = bb_math.g_Min2(bb_math.g_Min2(p_height() * 0.98f / (float)t_puzzleData.m_rows, p_width() / (float)t_puzzleData.m_cols), (float)bb_app.g_DeviceHeight() * 0.065f);
        // Centres the grid: with width 400, 8 columns and size 49, the border is (400 - 392) / 2 =
        // 4, and the first column's centre is 4 + 24.5 = 28.5.
        float t_borderX = (p_width() - (float)t_puzzleData.m_cols * t_idealTileSize) * 0.5f;
        float t_originX = t_borderX + t_idealTileSize * 0.5f;
        float t_borderY = (p_height() - (float)t_puzzleData.m_rows * t_idealTileSize) * 0.5f;
        float t_originY = t_borderY + t_idealTileSize * 0.5f;
        for (int t_wi = 0; t_wi < t_puzzleData.m_wordList.p_Size(); t_wi = t_wi + 1) {
            c_WordData t_word = t_puzzleData.m_wordList.p_Get2(t_wi);
            for (int t_i = 0; t_i < t_word.m_word.length(); t_i = t_i + 1) {
                int t_row = t_word.m_row;
                int t_col = t_word.m_col;
                if (t_word.m_isAcross) {
                    t_col += t_i;
                } else {
                    t_row += t_i;
                }
                String t_mapKey = p_makeMapKey(t_row, t_col);
                c_GridTile t_tile = this.m_tileMap.p_Get(t_mapKey);
                if (t_tile == null) {
                    // Tiles are reused from the pool in order; a new tile is created and added as
                    // a child only when the pool runs out.
                    if (t_newTilesNeeded >= this.m_tiles.p_Size()) {
                        t_tile = new c_GridTile().m_GridTile_new(t_idealTileSize, t_idealTileSize, true, false);
                        this.m_tiles.p_Add11(t_tile);
                        p_addChild(t_tile);
                    } else {
                        t_tile = this.m_tiles.p_Get2(t_newTilesNeeded);
                        t_tile.p_setTileSize(t_idealTileSize, t_idealTileSize);
                    }
                    t_tile.p_initWith3(t_word, t_i);
                    t_newTilesNeeded++;
                    // Shifts by one before positioning, so a cell at row 1, column 1 is centred on
                    // the origin; the map key keeps the unshifted values.
                    t_col--;
                    t_row--;
                    t_tile.p_setPosition((float)t_col * t_idealTileSize + t_originX, (float)t_row * t_idealTileSize + t_originY);
                    this.m_tileMap.p_Set10(t_mapKey, t_tile);
                } else {
                    // A tile already at this cell belongs to a crossing word, so this word and its
                    // letter index are added to it.
                    t_tile.p_addWordData(t_word, t_i);
                }
            }
        }
        // Pool tiles beyond those this puzzle needs are cleaned up but kept, so a later, larger
        // puzzle can reuse them.
        for (int t_i2 = t_newTilesNeeded; t_i2 < this.m_tiles.p_Size(); t_i2 = t_i2 + 1) {
            this.m_tiles.p_Get2(t_i2).p_cleanup();
        }
        // The returned word is whatever m_focusedWordData holds after this call, since
        // p_setFocusTo ignores a null or solved word.
        p_setFocusTo(this.m_puzzleData.p_getRandomUnsolvedWord());
        return this.m_focusedWordData;
    }
    public final void p_setLocked(boolean t_isLocked) {
        this.m_isLocked = t_isLocked;
    }
    public final boolean p_receiveInput() {
        if (this.m_isLocked) {
            return false;
        }
        if (bb_input.g_TouchHit(0) != 0) {
            for (int t_i = 0; t_i < this.m_tiles.p_Size(); t_i = t_i + 1) {
                c_GridTile t_tile = this.m_tiles.p_Get2(t_i);
                // Only the first visible tile containing the touch handles it, and true is
                // returned to signal that the tap was consumed.
                if (t_tile.p_visible() && t_tile.p_containsPoint(bb_input.g_TouchX(0), bb_input.g_TouchY(0))) {
                    if (this.m_focusedWordData != null && t_tile.p_hasWordData(this.m_focusedWordData)) {
                        // Tapping a placed, unlocked letter in the focused word returns it to the
                        // scene and clears the tile. Tapping an empty or locked tile moves focus
                        // to the other word through that tile.
                        if (t_tile.m_letter.length() > 0 && !t_tile.m_isLetterLocked) {
                            this.m_puzzleScene.p_removeLetters(t_tile.m_letter, this);
                            t_tile.p_setLetter("");
                            p_updateCursorPosition();
                        } else {
                            p_setFocusTo(t_tile.p_getOtherWordData(this.m_focusedWordData));
                        }
                    } else {
                        // A tile outside the focused word moves focus to whichever word
                        // p_cycleWordData returns for it.
                        p_setFocusTo(t_tile.p_cycleWordData());
                    }
                    return true;
                }
            }
        }
        return false;
    }
    public final boolean p_canAddLetters(String t_letters) {
        int t_emptySpace = 0;
        for (int t_i = 0; t_i < bb_std_lang.length(this.m_focusedTiles); t_i = t_i + 1) {
            if (this.m_focusedTiles[t_i].p_isEmpty()) {
                t_emptySpace += 1;
            }
        }
        // True when there are at least as many empty focused tiles as letters; "AB" needs two
        // empty tiles.
        return t_emptySpace >= t_letters.length();
    }
    public final boolean p_isFocusedSolved() {
        for (int t_i = 0; t_i < bb_std_lang.length(this.m_focusedTiles); t_i = t_i + 1) {
            // Every focused tile must hold its correct letter; an empty array counts as solved.
            if (this.m_focusedTiles[t_i].m_correctLetter.compareTo(this.m_focusedTiles[t_i].m_letter) != 0) {
                return false;
            }
        }
        return true;
    }
    public final void p_markFocusedAsSolved() {
        // Status 1 marks the word as solved; p_revealLetters checks this value to skip solved
        // words.
        this.m_focusedWordData.m_status = 1;
        for (int t_i = 0; t_i < bb_std_lang.length(this.m_focusedTiles); t_i = t_i + 1) {
            this.m_focusedTiles[t_i].p_setAsRevealed();
        }
    }
    public final void p_flashFocused(boolean t_toggleValue) {
        for (int t_i = 0; t_i < bb_std_lang.length(this.m_focusedTiles); t_i = t_i + 1) {
            this.m_focusedTiles[t_i].p_flashOnError(t_toggleValue);
        }
    }
    public final void p_addLetters(String t_letters) {
        // Each letter goes into the first empty focused tile, scanning from the start; letters
        // left over when no tile is empty are dropped.
        for (int t_i = 0; t_i < t_letters.length(); t_i = t_i + 1) {
            for (int t_i2 = 0; t_i2 < bb_std_lang.length(this.m_focusedTiles); t_i2 = t_i2 + 1) {
                if (this.m_focusedTiles[t_i2].p_isEmpty()) {
                    this.m_focusedTiles[t_i2].p_setLetter(bb_std_lang.slice(t_letters, t_i, t_i + 1));
                    break;
                }
            }
        }
        if (p_isFocusedSolved()) {
            p_markFocusedAsSolved();
            this.m_puzzleScene.p_onWordSolved(this.m_focusedWordData);
        } else if (!p_canAddLetters(" ")) {
            p_flashFocused(true);
        }
        p_updateCursorPosition();
    }
    public final boolean p_canRemoveLetters(String t_letters) {
        // Checks, without changing tiles, that each unlocked filled tile uses up one matching
        // character. With "AA" and tiles A, B, A it returns true; with "AC" the C is left over, so
        // it returns false.
        for (int t_i = 0; t_i < bb_std_lang.length(this.m_focusedTiles); t_i = t_i + 1) {
            if (!this.m_focusedTiles[t_i].m_isLetterLocked && !this.m_focusedTiles[t_i].p_isEmpty()) {
                int t_ind = t_letters.indexOf(this.m_focusedTiles[t_i].m_letter, 0);
                if (t_ind >= 0) {
                    t_letters = bb_std_lang.slice(t_letters, 0, t_ind) + bb_std_lang.slice(t_letters, t_ind + 1, t_letters.length());
                }
                if (t_letters.length() == 0) {
                    return true;
                }
            }
        }
        return t_letters.length() == 0;
    }
    public final boolean p_removeLetters2(String t_letters) {
        // Scans from the last tile back, clearing each unlocked tile whose letter is still in
        // t_letters; tiles cleared before a shortfall stay cleared even when false is returned.
        for (int t_i = bb_std_lang.length(this.m_focusedTiles) - 1; t_i >= 0; t_i = t_i + -1) {
            if (!this.m_focusedTiles[t_i].m_isLetterLocked && !this.m_focusedTiles[t_i].p_isEmpty()) {
                int t_ind = t_letters.indexOf(this.m_focusedTiles[t_i].m_letter, 0);
                if (t_ind >= 0) {
                    t_letters = bb_std_lang.slice(t_letters, 0, t_ind) + bb_std_lang.slice(t_letters, t_ind + 1, t_letters.length());
                    this.m_focusedTiles[t_i].p_setLetter("");
                }
                if (t_letters.length() == 0) {
                    break;
                }
            }
        }
        p_updateCursorPosition();
        return t_letters.length() == 0;
    }
    public final c_WordData p_revealLetters(boolean t_fullReveal) {
        // Acts only on a focused word whose status is not 1; otherwise null is returned.
        if (this.m_focusedWordData != null && this.m_focusedWordData.m_status != 1) {
            // All placed letters are cleared first, so only locked and newly revealed letters
            // remain.
            for (int t_i = 0; t_i < bb_std_lang.length(this.m_focusedTiles); t_i = t_i + 1) {
                if (!this.m_focusedTiles[t_i].m_isLetterLocked) {
                    this.m_focusedTiles[t_i].p_setLetter("");
                }
            }
            if (t_fullReveal) {
                p_markFocusedAsSolved();
                this.m_focusedWordData.m_solvedByHint = true;
            } else {
                // Starts at a random tile and steps forward, wrapping with g_wrapNumber, until an
                // unlocked tile is found. If the scan returns to the start, every tile is locked
                // and the word is marked solved.
                int t_startIndex = (int)bb_random.g_Rnd3((float)bb_std_lang.length(this.m_focusedTiles));
                int t_i2 = t_startIndex;
                // search from a random tile for one that is not yet locked
                while (true) {
                    if (!this.m_focusedTiles[t_i2].m_isLetterLocked) {
                        break;
                    }
                    t_i2 += 1;
                    t_i2 = bb_utilities.g_wrapNumber(t_i2, 0, bb_std_lang.length(this.m_focusedTiles) - 1);
                    if (t_i2 == t_startIndex) {
                        p_markFocusedAsSolved();
                        return this.m_focusedWordData;
                    }
                }
                this.m_focusedTiles[t_i2].p_setAsRevealed();
                if (p_isFocusedSolved()) {
                    p_markFocusedAsSolved();
                }
            }
            p_updateCursorPosition();
            return this.m_focusedWordData;
        }
        return null;
    }
    public final void p_moveFocusToRandomUnsolved() {
        c_WordData t_wd = this.m_puzzleData.p_getRandomUnsolvedWord();
        // With no unsolved word left, the focus stays where it is.
        if (t_wd != null) {
            p_setFocusTo(t_wd);
        }
    }
    public final void p_moveFocusToNextUnsolved() {
        // Picks the next unsolved word relative to the currently focused one.
        c_WordData t_wd = this.m_puzzleData.p_getNextUnsolvedWord(this.m_focusedWordData);
        if (t_wd != null) {
            p_setFocusTo(t_wd);
        }
    }
}
