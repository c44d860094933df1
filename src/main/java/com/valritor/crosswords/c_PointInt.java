/*
 * Mutable pair of int coordinates; m_PointInt_new2 sets both, m_PointInt_new leaves them at zero.
 */
package com.valritor.crosswords;

class c_PointInt {
    int m_x = 0;
    int m_y = 0;

    public final c_PointInt m_PointInt_new2(int t_x, int t_y) {
        this.m_x = t_x;
        this.m_y = t_y;
        return this;
    }

    public final c_PointInt m_PointInt_new() {
        return this;
    }
}
