package com.valritor.crosswords;

/**
 * Monkey's input functions, read from the device c_GameDelegate sets.
 */
class bb_input {
    static c_InputDevice g_device;
    public static int g_SetInputDevice(c_InputDevice t_dev) {
        g_device = t_dev;
        return 0;
    }
    /**
     * Downs of finger t_index since the last update.
     */
    public static int g_TouchHit(int t_index) {
        // The mask keeps any index within 0-31: 32 reads finger 0 and -1 reads finger 31. The same
        // holds for the touch functions below.
        return g_device.m__touchHit[t_index & 31];
    }
    public static int g_TouchDown(int t_index) {
        return g_device.m__touchDown[t_index & 31];
    }
    public static float g_TouchX(int t_index) {
        return g_device.m__touchX[t_index & 31];
    }
    public static float g_TouchY(int t_index) {
        return g_device.m__touchY[t_index & 31];
    }
    /**
     * Presses of key t_key since the last update (27 escape, 416 the back key).
     */
    public static int g_KeyHit(int t_key) {
        // The mask keeps any key within 0-511; 416 fits.
        return g_device.m__keyHit[t_key & 511];
    }
    /**
     * No joystick is read on this device. The back key comes through OnBack instead.
     */
    public static int g_JoyHit(int t_button, int t_unit) {
        return 0;
    }
}
