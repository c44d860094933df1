/*
 * Loads a bitmap font from a text description into three glyph tables (border, face, shadow)
 * indexed by character code, then measures and draws text with them. p_LoadFontData sends data
 * starting with "P1" to p_LoadPacked, where glyphs are cut from shared atlas images, and otherwise
 * parses records that each name a separate image per glyph. p_DrawText layers shadow, border and
 * face passes through p_DrawCharsText over one table at a time. Every pass moves the pen by
 * face-glyph widths. Measuring reads face metrics and the shared kerning point: its x adds space
 * after each glyph and its y adds space between lines.
 */
package com.valritor.crosswords;

class c_BitmapFont implements c_Font {

    /**
     * Each table is indexed directly by character code, and a null slot means no glyph of that
     * layer for that code. Loading sizes the tables to the last trimmed code plus one.
     */
    c_BitMapChar[] m_borderChars = new c_BitMapChar[0];
    c_BitMapChar[] m_faceChars = new c_BitMapChar[0];
    c_BitMapChar[] m_shadowChars = new c_BitMapChar[0];
    /**
     * Atlas images for the packed format, indexed by the atlas number in each glyph record.
     */
    c_Image[] m_packedImages = new c_Image[0];
    /**
     * Created on first use by p_Kerning and shared by measuring and drawing.
     */
    c_DrawingPoint m__kerning = null;
    /**
     * Read by p_DrawText to decide whether to draw the border pass and the shadow pass.
     */
    boolean m__drawBorder = true;
    boolean m__drawShadow = true;

    /**
     * The header runs up to the first comma and the rest is a list of ';'-separated glyph records.
     * Header "P1" names atlas files path + "." + n + ".png", "P1.01" uses path + "_P_" + n +
     * ".png", and any other header puts nothing between them. For example, path "fonts/a.txt",
     * header P1.01 and atlas 2 give "fonts/a_P_2.png". t_useMinified is not read here.
     */
    public final int p_LoadPacked(String t_fontData, String t_path, boolean t_useMinified) {
        int t_npos = 0;
        String t_imageExtension = "";
        t_npos = t_fontData.indexOf(",", 0);
        String t_header = bb_std_lang.slice(t_fontData, 0, t_npos);
        if (t_header.compareTo("P1") == 0) {
            t_imageExtension = ".";
        } else {
            if (t_header.compareTo("P1.01") == 0) {
                t_imageExtension = "_P_";
            }
        }
        t_fontData = bb_std_lang.slice(t_fontData, t_npos + 1);
        // Tables start with 65536 slots so any 16-bit char code can be stored directly before
        // trimming.
        m_borderChars = new c_BitMapChar[65536];
        m_faceChars = new c_BitMapChar[65536];
        m_shadowChars = new c_BitMapChar[65536];
        // Each atlas is loaded only the first time a record refers to it, so a shared atlas is
        // read once.
        m_packedImages = new c_Image[256];
        if (t_path.toLowerCase().endsWith(".txt")) {
            t_path = bb_std_lang.slice(t_path, 0, -4);
        }
        // Each ';'-separated entry: char index, type (B/F/S), packed image index, packed rect, drawing metrics
        String[] t_lines = bb_std_lang.split(t_fontData, ";");
        int t_maxChar = 0;
        int t_maxPackedIndex = 0;
        int t_lidx = 0;
        while (t_lidx < bb_std_lang.length(t_lines)) {
            String t_l = t_lines[t_lidx];
            t_lidx += 1;
            String[] t_values = bb_std_lang.split(t_l, ",");
            // A record with fewer than two fields, such as the empty piece after a trailing ';',
            // ends parsing.
            if (bb_std_lang.length(t_values) < 2) {
                break;
            }
            c_BitMapChar t_currentChar = null;
            // A repeated code and type replaces the earlier glyph in that slot.
            int t_charIndex = Integer.parseInt(t_values[0].trim());
            if (t_maxChar < t_charIndex) {
                t_maxChar = t_charIndex;
            }
            String t_charType = t_values[1];
            if (t_charType.compareTo("B") == 0) {
                this.m_borderChars[t_charIndex] = new c_BitMapChar().m_BitMapChar_new();
                t_currentChar = this.m_borderChars[t_charIndex];
            } else {
                if (t_charType.compareTo("F") == 0) {
                    m_faceChars[t_charIndex] = new c_BitMapChar().m_BitMapChar_new();
                    t_currentChar = m_faceChars[t_charIndex];
                } else {
                    if (t_charType.compareTo("S") == 0) {
                        m_shadowChars[t_charIndex] = new c_BitMapChar().m_BitMapChar_new();
                        t_currentChar = m_shadowChars[t_charIndex];
                    }
                }
            }
            // The record's type must be B, F or S for t_currentChar to hold a glyph here.
            t_currentChar.m_packedFontIndex = Integer.parseInt(t_values[2].trim());
            if (m_packedImages[t_currentChar.m_packedFontIndex] == null) {
                m_packedImages[t_currentChar.m_packedFontIndex] = bb_graphics.g_LoadImage(t_path + t_imageExtension + String.valueOf(t_currentChar.m_packedFontIndex) + ".png", 1, c_Image.m_DefaultFlags);
                if (t_maxPackedIndex < t_currentChar.m_packedFontIndex) {
                    t_maxPackedIndex = t_currentChar.m_packedFontIndex;
                }
            }
            t_currentChar.m_packedPosition.m_x = (float) (Integer.parseInt(t_values[3].trim()));
            t_currentChar.m_packedPosition.m_y = (float) (Integer.parseInt(t_values[4].trim()));
            t_currentChar.m_packedSize.m_x = (float) (Integer.parseInt(t_values[5].trim()));
            // The stored packed height is one less than the record's value.
            t_currentChar.m_packedSize.m_y = (float) (Integer.parseInt(t_values[6].trim()) - 1);
            // Field 7 of the record is not read.
            t_currentChar.m_drawingMetrics.m_drawingOffset.m_x = (float) (Integer.parseInt(t_values[8].trim()));
            t_currentChar.m_drawingMetrics.m_drawingOffset.m_y = (float) (Integer.parseInt(t_values[9].trim()));
            t_currentChar.m_drawingMetrics.m_drawingSize.m_x = (float) (Integer.parseInt(t_values[10].trim()));
            t_currentChar.m_drawingMetrics.m_drawingSize.m_y = (float) (Integer.parseInt(t_values[11].trim()));
            t_currentChar.m_drawingMetrics.m_drawingWidth = (float) (Integer.parseInt(t_values[12].trim()));
        }
        // Trim each table to the highest code seen plus one, so length checks in measuring and
        // drawing bound lookups. For example, a highest code of 126 leaves 127 slots.
        this.m_borderChars = (c_BitMapChar[]) bb_std_lang.sliceArray(this.m_borderChars, 0, t_maxChar + 1);
        m_faceChars = (c_BitMapChar[]) bb_std_lang.sliceArray(m_faceChars, 0, t_maxChar + 1);
        m_shadowChars = (c_BitMapChar[]) bb_std_lang.sliceArray(m_shadowChars, 0, t_maxChar + 1);
        m_packedImages = (c_Image[]) bb_std_lang.sliceArray(m_packedImages, 0, t_maxPackedIndex + 1);
        return 0;
    }

    /**
     * The unpacked format is one flat comma list. Each record is 11 tokens: code, tag ({BR border,
     * {SH shadow, {FC face}), three skipped tokens, offset x, offset y, size x, size y, advance
     * width, and one trailing token. Each glyph has its own PNG: path_BORDER_n, path_SHADOW_n or
     * path_n. With t_useMinified only the resource name is recorded, and p_DrawCharsText loads the
     * image on first use.
     */
    public final int p_LoadFontData(String t_fontData, String t_path, boolean t_useMinified) {
        if (t_fontData.startsWith("P1")) {
            p_LoadPacked(t_fontData, t_path, t_useMinified);
            return 0;
        }
        int t_maxCharIndex = 0;
        String[] t_tokens = bb_std_lang.split(t_fontData, ",");
        this.m_borderChars = new c_BitMapChar[65536];
        m_faceChars = new c_BitMapChar[65536];
        m_shadowChars = new c_BitMapChar[65536];
        if (t_path.toLowerCase().endsWith(".txt")) {
            t_path = bb_std_lang.slice(t_path, 0, -4);
        }
        int t_lidx = 0;
        for (; t_lidx < bb_std_lang.length(t_tokens); ) {
            String t_token = t_tokens[t_lidx];
            // An empty or blank code token ends parsing.
            if (t_token.trim().compareTo("") == 0) {
                break;
            }
            // This holds the current record's code, not a running maximum, so the final trim keeps
            // slots up to the last record's code.
            t_maxCharIndex = Integer.parseInt(t_token.trim());
            t_lidx += 1;
            String t_tag = t_tokens[t_lidx];
            t_lidx += 1;
            if (t_tag.compareTo("{BR") == 0) {
                // Skip the three unread tokens after the tag to reach the offset.
                t_lidx += 3;
                this.m_borderChars[t_maxCharIndex] = new c_BitMapChar().m_BitMapChar_new();
                this.m_borderChars[t_maxCharIndex].m_drawingMetrics.m_drawingOffset.m_x = (float) (Integer.parseInt(t_tokens[t_lidx].trim()));
                this.m_borderChars[t_maxCharIndex].m_drawingMetrics.m_drawingOffset.m_y = (float) (Integer.parseInt(t_tokens[t_lidx + 1].trim()));
                this.m_borderChars[t_maxCharIndex].m_drawingMetrics.m_drawingSize.m_x = (float) (Integer.parseInt(t_tokens[t_lidx + 2].trim()));
                this.m_borderChars[t_maxCharIndex].m_drawingMetrics.m_drawingSize.m_y = (float) (Integer.parseInt(t_tokens[t_lidx + 3].trim()));
                this.m_borderChars[t_maxCharIndex].m_drawingMetrics.m_drawingWidth = (float) (Integer.parseInt(t_tokens[t_lidx + 4].trim()));
                if (!t_useMinified) {
                    this.m_borderChars[t_maxCharIndex].m_image = bb_graphics.g_LoadImage(t_path + "_BORDER_" + String.valueOf(t_maxCharIndex) + ".png", 1, c_Image.m_DefaultFlags);
                    // The handle is set to the negated offset, so drawing at the pen position puts
                    // the glyph at its offset.
                    this.m_borderChars[t_maxCharIndex].m_image.p_SetHandle(-this.m_borderChars[t_maxCharIndex].m_drawingMetrics.m_drawingOffset.m_x, -this.m_borderChars[t_maxCharIndex].m_drawingMetrics.m_drawingOffset.m_y);
                } else {
                    this.m_borderChars[t_maxCharIndex].p_SetImageResourceName(t_path + "_BORDER_" + String.valueOf(t_maxCharIndex) + ".png");
                }
            } else {
                if (t_tag.compareTo("{SH") == 0) {
                    t_lidx += 3;
                    m_shadowChars[t_maxCharIndex] = new c_BitMapChar().m_BitMapChar_new();
                    m_shadowChars[t_maxCharIndex].m_drawingMetrics.m_drawingOffset.m_x = (float) (Integer.parseInt(t_tokens[t_lidx].trim()));
                    m_shadowChars[t_maxCharIndex].m_drawingMetrics.m_drawingOffset.m_y = (float) (Integer.parseInt(t_tokens[t_lidx + 1].trim()));
                    m_shadowChars[t_maxCharIndex].m_drawingMetrics.m_drawingSize.m_x = (float) (Integer.parseInt(t_tokens[t_lidx + 2].trim()));
                    m_shadowChars[t_maxCharIndex].m_drawingMetrics.m_drawingSize.m_y = (float) (Integer.parseInt(t_tokens[t_lidx + 3].trim()));
                    m_shadowChars[t_maxCharIndex].m_drawingMetrics.m_drawingWidth = (float) (Integer.parseInt(t_tokens[t_lidx + 4].trim()));
                    String t_shadowFilePath = t_path + "_SHADOW_" + String.valueOf(t_maxCharIndex) + ".png";
                    if (!t_useMinified) {
                        m_shadowChars[t_maxCharIndex].m_image = bb_graphics.g_LoadImage(t_shadowFilePath, 1, c_Image.m_DefaultFlags);
                        m_shadowChars[t_maxCharIndex].m_image.p_SetHandle(-m_shadowChars[t_maxCharIndex].m_drawingMetrics.m_drawingOffset.m_x, -m_shadowChars[t_maxCharIndex].m_drawingMetrics.m_drawingOffset.m_y);
                    } else {
                        m_shadowChars[t_maxCharIndex].p_SetImageResourceName(t_shadowFilePath);
                    }
                } else {
                    if (t_tag.compareTo("{FC") == 0) {
                        t_lidx += 3;
                        m_faceChars[t_maxCharIndex] = new c_BitMapChar().m_BitMapChar_new();
                        m_faceChars[t_maxCharIndex].m_drawingMetrics.m_drawingOffset.m_x = (float) (Integer.parseInt(t_tokens[t_lidx].trim()));
                        m_faceChars[t_maxCharIndex].m_drawingMetrics.m_drawingOffset.m_y = (float) (Integer.parseInt(t_tokens[t_lidx + 1].trim()));
                        m_faceChars[t_maxCharIndex].m_drawingMetrics.m_drawingSize.m_x = (float) (Integer.parseInt(t_tokens[t_lidx + 2].trim()));
                        m_faceChars[t_maxCharIndex].m_drawingMetrics.m_drawingSize.m_y = (float) (Integer.parseInt(t_tokens[t_lidx + 3].trim()));
                        m_faceChars[t_maxCharIndex].m_drawingMetrics.m_drawingWidth = (float) (Integer.parseInt(t_tokens[t_lidx + 4].trim()));
                        if (!t_useMinified) {
                            m_faceChars[t_maxCharIndex].m_image = bb_graphics.g_LoadImage(t_path + "_" + String.valueOf(t_maxCharIndex) + ".png", 1, c_Image.m_DefaultFlags);
                            m_faceChars[t_maxCharIndex].m_image.p_SetHandle(-m_faceChars[t_maxCharIndex].m_drawingMetrics.m_drawingOffset.m_x, -m_faceChars[t_maxCharIndex].m_drawingMetrics.m_drawingOffset.m_y);
                        } else {
                            m_faceChars[t_maxCharIndex].p_SetImageResourceName(t_path + "_" + String.valueOf(t_maxCharIndex) + ".png");
                        }
                    } else {
                        bb_std_lang.print("Error loading font! Char = " + String.valueOf(t_maxCharIndex));
                        continue;
                    }
                }
            }
            // Move past the five metric tokens and the trailing token to reach the next record's
            // code.
            t_lidx += 5;
            t_lidx += 1;
        }
        this.m_borderChars = (c_BitMapChar[]) bb_std_lang.sliceArray(this.m_borderChars, 0, t_maxCharIndex + 1);
        m_faceChars = (c_BitMapChar[]) bb_std_lang.sliceArray(m_faceChars, 0, t_maxCharIndex + 1);
        m_shadowChars = (c_BitMapChar[]) bb_std_lang.sliceArray(m_shadowChars, 0, t_maxCharIndex + 1);
        return 0;
    }

    /**
     * The description file is read and parsed. An empty result is logged as not found, and parsing
     * still runs on it.
     */
    public final c_BitmapFont m_BitmapFont_new(String t_path, boolean t_useMinified) {
        String t_fontData = bb_app.g_LoadString(t_path);
        if (t_fontData.compareTo("") == 0) {
            bb_std_lang.print("FONT " + t_path + " WAS NOT FOUND!!!");
        }
        p_LoadFontData(t_fontData, t_path, t_useMinified);
        return this;
    }

    /**
     * Same as m_BitmapFont_new, but glyph images always load lazily.
     */
    public final c_BitmapFont m_BitmapFont_new2(String t_fntPath) {
        String t_fontData = bb_app.g_LoadString(t_fntPath);
        if (t_fontData.compareTo("") == 0) {
            bb_std_lang.print("FONT " + t_fntPath + " WAS NOT FOUND!!!");
        }
        p_LoadFontData(t_fontData, t_fntPath, true);
        return this;
    }

    public static c_BitmapFont m_Load(String t_path, boolean t_useMinified) {
        return new c_BitmapFont().m_BitmapFont_new(t_path, t_useMinified);
    }

    /**
     * The font height is the size y of the face glyph for space (code 32), or 0 when there is
     * none. The face table must have at least 33 slots.
     */
    public final int p_GetFontHeight() {
        if (m_faceChars[32] == null) {
            return 0;
        }
        return (int) (m_faceChars[32].m_drawingMetrics.m_drawingSize.m_y);
    }

    /**
     * Returns the same instance each time, so changing its fields changes spacing for all later
     * measuring and drawing.
     */
    public final c_DrawingPoint p_Kerning() {
        if (m__kerning == null) {
            m__kerning = new c_DrawingPoint().m_DrawingPoint_new2();
        }
        return m__kerning;
    }

    public final void p_Kerning2(c_DrawingPoint t_kernPoint) {
        m__kerning = t_kernPoint;
    }

    /**
     * Measures 1-based positions t_start..t_len. Each face glyph adds its advance width plus
     * kerning x. At each line feed the finished line becomes a candidate, and t_m keeps the one
     * with the largest absolute width. The last glyph counts its visible size x instead of its
     * advance, and one kerning is removed. For example, advances 10 and 12, second size x 9,
     * kerning 1: w = 11 + 13 = 24, then 24 - 12 + 9 = 21, and the result is 20.
     */
    public final float p_GetTxtWidth(String t_txt, int t_start, int t_len, boolean t_measureFirstLineOnly) {
        char t_a = 0;
        float t_w = 0.0f;
        float t_m = 0.0f;
        for (int t_i = t_start; t_i <= t_len; t_i++) {
            int t_char = (int) (t_txt.charAt(t_i - 1));
            // Codes outside the face table and carriage returns add nothing. A line feed closes
            // the current line.
            if (t_char < 0 || t_char >= bb_std_lang.length(m_faceChars) || t_char == 10 || t_char == 13) {
                if (t_char == 10) {
                    if (bb_math.g_Abs2(t_m) < bb_math.g_Abs2(t_w)) {
                        // The line's width is fixed up with the last glyph's size and trailing
                        // kerning, the same way as at the end.
                        t_m = t_w - p_Kerning().m_x - m_faceChars[t_a].m_drawingMetrics.m_drawingWidth + m_faceChars[t_a].m_drawingMetrics.m_drawingSize.m_x;
                    }
                    // With t_measureFirstLineOnly set, measuring stops at the first line feed.
                    // Alignment relies on this to size only the current line.
                    if (t_measureFirstLineOnly) {
                        return t_m;
                    }
                    t_a = (char) t_char;
                    t_w = 0.0f;
                }
            } else {
                if (m_faceChars[t_char] != null) {
                    t_w = t_w + m_faceChars[t_char].m_drawingMetrics.m_drawingWidth + p_Kerning().m_x;
                    t_a = (char) t_char;
                }
            }
        }
        // The last glyph counts with its visible size instead of its advance width
        if (t_a >= 0 && t_a < bb_std_lang.length(m_faceChars) && t_a != 32 && m_faceChars[t_a] != null) {
            t_w = t_w - m_faceChars[t_a].m_drawingMetrics.m_drawingWidth + m_faceChars[t_a].m_drawingMetrics.m_drawingSize.m_x;
        }
        if (bb_math.g_Abs2(t_m) < bb_math.g_Abs2(t_w)) {
            t_m = t_w - p_Kerning().m_x;
        }
        return t_m;
    }

    /**
     * Measures the whole string, using 1-based positions 1..length.
     */
    public final float p_GetTxtWidth2(String t_txt) {
        return p_GetTxtWidth(t_txt, 1, t_txt.length(), false);
    }

    /**
     * Each line feed adds one line step, the space glyph's size y plus kerning y, on top of one
     * font height. For example, "a\nb" with space height 20 and kerning y 2 gives 1 * 22 + 20 =
     * 42.
     */
    public final float p_GetTxtHeight(String t_txt) {
        int t_lines = 0;
        for (int t_i = 0; t_i < t_txt.length(); t_i = t_i + 1) {
            if (t_txt.charAt(t_i) == 10) {
                t_lines += 1;
            }
        }
        return t_lines * (m_faceChars[32].m_drawingMetrics.m_drawingSize.m_y + p_Kerning().m_y) + p_GetFontHeight();
    }

    public final boolean p_DrawBorder() {
        return m__drawBorder;
    }

    public final int p_DrawBorder2(boolean t_value) {
        m__drawBorder = t_value;
        return 0;
    }

    public final boolean p_DrawShadow() {
        return m__drawShadow;
    }

    public final int p_DrawShadow2(boolean t_value) {
        m__drawShadow = t_value;
        return 0;
    }

    /**
     * Draws 1-based positions t_start..t_len of t_str from one glyph table. Align 1 starts at t_x,
     * align 2 shifts left by half the current line's width, and align 3 shifts left by the full
     * width. A line feed hands the rest of the string to a recursive call one line lower, so each
     * line is aligned on its own.
     */
    public final int p_DrawCharsText(String t_str, float t_x, float t_y, c_BitMapChar[] t_chars, int t_align, int t_start, int t_len) {
        int t_offsetX = 0;
        // A length of -1, or one past the end, means up to the end of the string.
        if (t_len == -1 || t_len > t_str.length()) {
            t_len = t_str.length();
        }
        if (t_align != 1) {
            int t_ni = t_len;
            if (t_len == -1) {
                t_ni = t_str.indexOf("\n", t_start);
            }
            if (t_ni < 0 || t_ni > t_len) {
                t_ni = t_len;
            }
            if (t_align == 2) {
                t_offsetX = (int) (p_GetTxtWidth(t_str, t_start, t_ni, true) / 2.0f);
            } else {
                if (t_align == 3) {
                    t_offsetX = (int) (p_GetTxtWidth(t_str, t_start, t_ni, true));
                }
            }
        }
        float t_xx = t_x;
        for (int t_i = t_start; t_i <= t_len; t_i++) {
            int t_n = (int) (t_str.charAt(t_i - 1));
            // Codes outside this table are skipped without moving the pen.
            if (t_n >= 0 && t_n < bb_std_lang.length(t_chars)) {
                if (t_n == 10) {
                    p_DrawCharsText(t_str, t_x, t_y + m_faceChars[32].m_drawingMetrics.m_drawingSize.m_y + p_Kerning().m_y, t_chars, t_align, t_i + 1, t_len);
                    return 0;
                } else {
                    if (t_chars[t_n] != null) {
                        // Glyphs loaded with t_useMinified get their image on first draw.
                        if (!t_chars[t_n].p_CharImageLoaded()) {
                            t_chars[t_n].p_LoadCharImage();
                        }
                        // A per-glyph image already carries its offset in its handle. An atlas
                        // glyph instead adds the offset here and draws its packed rectangle.
                        if (t_chars[t_n].m_image != null) {
                            bb_graphics.g_DrawImage(t_chars[t_n].m_image, t_xx - t_offsetX, t_y, 0);
                        } else {
                            if (t_chars[t_n].m_packedFontIndex > 0) {
                                bb_graphics.g_DrawImageRect(m_packedImages[t_chars[t_n].m_packedFontIndex], -t_offsetX + t_xx + t_chars[t_n].m_drawingMetrics.m_drawingOffset.m_x, t_y + t_chars[t_n].m_drawingMetrics.m_drawingOffset.m_y, (int) (t_chars[t_n].m_packedPosition.m_x), (int) (t_chars[t_n].m_packedPosition.m_y), (int) (t_chars[t_n].m_packedSize.m_x), (int) (t_chars[t_n].m_packedSize.m_y), 0);
                            }
                        }
                        // The pen moves by the face table's width for every layer, so border and
                        // shadow line up with the face. Any code drawn from another table needs a
                        // face glyph at the same code.
                        t_xx += m_faceChars[t_n].m_drawingMetrics.m_drawingWidth + p_Kerning().m_x;
                    }
                }
            }
        }
        return 0;
    }

    /**
     * Chartype 1 selects border, 0 selects face, and any other value selects shadow.
     */
    public final int p_DrawCharsText2(String t_str, float t_x, float t_y, int t_chartype, int t_align, int t_start, int t_len) {
        if (t_chartype == 1) {
            p_DrawCharsText(t_str, t_x, t_y, m_borderChars, t_align, t_start, t_len);
        } else {
            if (t_chartype == 0) {
                p_DrawCharsText(t_str, t_x, t_y, m_faceChars, t_align, t_start, t_len);
            } else {
                p_DrawCharsText(t_str, t_x, t_y, m_shadowChars, t_align, t_start, t_len);
            }
        }
        return 0;
    }

    /**
     * Shadow is drawn first, then border, then face, so the face ends on top.
     */
    public final int p_DrawText(String t_str, float t_x, float t_y, int t_align, int t_begin2, int t_end2) {
        if (p_DrawShadow()) {
            p_DrawCharsText2(t_str, t_x, t_y, 2, t_align, t_begin2, t_end2);
        }
        if (p_DrawBorder()) {
            p_DrawCharsText2(t_str, t_x, t_y, 1, t_align, t_begin2, t_end2);
        }
        p_DrawCharsText2(t_str, t_x, t_y, 0, t_align, t_begin2, t_end2);
        return 0;
    }

    public final int p_DrawText2(String t_str, float t_x, float t_y) {
        p_DrawText3(t_str, t_x, t_y, 1);
        return 0;
    }

    /**
     * Draws the whole string, positions 1 through -1 (end of string).
     */
    public final int p_DrawText3(String t_str, float t_x, float t_y, int t_align) {
        p_DrawText(t_str, t_x, t_y, t_align, 1, -1);
        return 0;
    }

    /**
     * Returns without loading, so all tables stay empty.
     */
    public final c_BitmapFont m_BitmapFont_new3() {
        return this;
    }
}
