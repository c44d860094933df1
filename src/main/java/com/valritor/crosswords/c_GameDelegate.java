/*
 * Bridges platform callbacks to the app object. StartGame installs the graphics, audio and input
 * devices before calling the app's create hook. Each later callback forwards to the app or to the
 * input device. Update and render first revalidate the device window, and update brackets the
 * app's update between the input device's begin and end calls.
 */
package com.valritor.crosswords;

class c_GameDelegate extends BBGameDelegate {
    gxtkGraphics m__graphics = null;
    gxtkAudio m__audio = null;
    c_InputDevice m__input = null;
    public final void StartGame() {
        bb_graphics.g_SetGraphicsDevice(m__graphics = new gxtkGraphics());
        bb_graphics.g_SetFont(null, 32);
        bb_audio.g_SetAudioDevice(m__audio = new gxtkAudio());
        bb_input.g_SetInputDevice(m__input = new c_InputDevice().m_InputDevice_new());
        bb_app.g_ValidateDeviceWindow(false);
        bb_app.g_EnumDisplayModes();
        // The create hook runs last, so every device is already set when it runs.
        bb_app.g__app.p_OnCreate();
    }
    public final void SuspendGame() {
        // Audio is suspended after the app's suspend hook and resumed before its resume hook, so
        // the app sees audio running in both hooks.
        bb_app.g__app.p_OnSuspend();
        m__audio.Suspend();
    }
    public final void ResumeGame() {
        m__audio.Resume();
        bb_app.g__app.p_OnResume();
    }
    public final void UpdateGame() {
        bb_app.g_ValidateDeviceWindow(true);
        m__input.p_BeginUpdate();
        bb_app.g__app.p_OnUpdate();
        m__input.p_EndUpdate();
    }
    public final void RenderGame() {
        bb_app.g_ValidateDeviceWindow(true);
        int t_mode = m__graphics.BeginRender();
        // A mode of 0 skips the graphics begin and end calls but still calls an app hook; mode 2
        // calls the loading hook instead of the render hook.
        if (t_mode != 0) {
            bb_graphics.g_BeginRender();
        }
        if (t_mode == 2) {
            bb_app.g__app.p_OnLoading();
        } else {
            bb_app.g__app.p_OnRender();
        }
        if (t_mode != 0) {
            bb_graphics.g_EndRender();
        }
        m__graphics.EndRender();
    }
    public final void KeyEvent(int t_event, int t_data) {
        // Every key event reaches the input device first; only event type 1 is also checked for
        // the two key codes that trigger the close and back hooks.
        m__input.p_KeyEvent(t_event, t_data);
        if (t_event != 1) {
            return;
        }
        if (t_data == 432) {
            bb_app.g__app.p_OnClose();
        } else if (t_data == 416) {
            bb_app.g__app.p_OnBack();
        }
    }
    public final void MouseEvent(int t_event, int t_data, float t_x, float t_y) {
        m__input.p_MouseEvent(t_event, t_data, t_x, t_y);
    }
    public final void TouchEvent(int t_event, int t_data, float t_x, float t_y) {
        m__input.p_TouchEvent(t_event, t_data, t_x, t_y);
    }
    public final void MotionEvent(int t_event, int t_data, float t_x, float t_y, float t_z) {
        m__input.p_MotionEvent(t_event, t_data, t_x, t_y, t_z);
    }
    public final void DiscardGraphics() {
        m__graphics.DiscardGraphics();
    }
    c_GameDelegate() {
    }
    public final c_GameDelegate m_GameDelegate_new() {
        return this;
    }
}
