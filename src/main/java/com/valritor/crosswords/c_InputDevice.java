package com.valritor.crosswords;

/**
 * Holds the input seen since the last update. Hits count downs until EndUpdate clears them;
 * touch positions are in view pixels and keep their last value.
 */
class c_InputDevice {
    int[] m__keyHit = new int[512];
    int[] m__touchHit = new int[32];
    int[] m__touchDown = new int[32];
    float[] m__touchX = new float[32];
    float[] m__touchY = new float[32];
    c_InputDevice() {
    }
    public final c_InputDevice m_InputDevice_new() {
        return this;
    }
    /**
     * Events are counted as they arrive, so nothing has to be gathered before the update.
     */
    public final int p_BeginUpdate() {
        return 0;
    }
    public final int p_EndUpdate() {
        // Only hits are cleared; held touches and positions carry over to the next update.
        java.util.Arrays.fill(m__keyHit, 0);
        java.util.Arrays.fill(m__touchHit, 0);
        return 0;
    }
    /**
     * Event 1 is a key going down (counted as a hit), 2 a key going up.
     */
    public final int p_KeyEvent(int t_event, int t_data) {
        if (t_event == 1) {
            // Masked into the 512 slots: code 513 counts as code 1.
            m__keyHit[t_data & 511] += 1;
        }
        return 0;
    }
    /**
     * The game reads touches only; Android reports the mouse as touches.
     */
    public final int p_MouseEvent(int t_event, int t_data, float t_x, float t_y) {
        return 0;
    }
    /**
     * Event 1 is a finger going down, 2 moving, 3 going up; t_data is the finger index.
     */
    public final int p_TouchEvent(int t_event, int t_data, float t_x, float t_y) {
        // The finger index is masked into the 32 slots: index 33 shares slot 1.
        int t_i = t_data & 31;
        if (t_event == 1) {
            // A count, not a flag: two presses before EndUpdate give 2.
            m__touchHit[t_i] += 1;
            m__touchDown[t_i] = 1;
        } else if (t_event == 3) {
            m__touchDown[t_i] = 0;
        }
        // The position is stored on moves and releases too, so it holds the last place touched.
        m__touchX[t_i] = t_x;
        m__touchY[t_i] = t_y;
        return 0;
    }
    /**
     * The game reads no accelerometer.
     */
    public final int p_MotionEvent(int t_event, int t_data, float t_x, float t_y, float t_z) {
        return 0;
    }
}
