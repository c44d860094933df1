/*
 * Holds an integer x, y pair; m_Frame_new sets both and returns this for chaining.
 */
package com.valritor.crosswords;

class c_Frame {
    int m_x = 0;
    int m_y = 0;
    c_Frame() {
    }
    public final c_Frame m_Frame_new(int arg_x, int arg_y) {
        m_x = arg_x;
        m_y = arg_y;
        return this;
    }
    public final c_Frame m_Frame_new2() {
        return this;
    }
}
