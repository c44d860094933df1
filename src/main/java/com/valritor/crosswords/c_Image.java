package com.valritor.crosswords;

/**
 * An image drawn from a surface: frames of equal size laid side by side, and a handle (the point
 * drawn at the position given to DrawImage).
 */
class c_Image {
    static int m_DefaultFlags = 0;
    gxtkSurface m_surface = null;
    int m_width = 0;
    int m_height = 0;
    c_Frame[] m_frames = new c_Frame[0];
    /**
     * The handle starts at 0,0, the top-left corner of a frame.
     */
    float m_tx = 0.0f;
    float m_ty = 0.0f;
    c_Image() {
    }
    public final c_Image m_Image_new() {
        return this;
    }
    /**
     * The surface is split into t_nframes frames across its width.
     */
    public final c_Image p_Init(gxtkSurface t_surf, int t_nframes, int t_iflags) {
        m_surface = t_surf;
        // Frames split the width evenly and the remainder is dropped: 250 wide with 4 frames gives
        // 62-pixel frames.
        m_width = t_surf.Width() / t_nframes;
        m_height = t_surf.Height();
        m_frames = new c_Frame[t_nframes];
        for (int t_i = 0; t_i < t_nframes; t_i = t_i + 1) {
            // Frames are offset across the surface only; all of them start on row 0.
            m_frames[t_i] = new c_Frame().m_Frame_new(t_i * m_width, 0);
        }
        return this;
    }
    public final int p_Width() {
        return m_width;
    }
    public final int p_Height() {
        return m_height;
    }
    public final int p_SetHandle(float t_tx, float t_ty) {
        m_tx = t_tx;
        m_ty = t_ty;
        return 0;
    }
    /**
     * A new image on the same surface: t_nframes frames of t_w by t_h, side by side from t_x,t_y
     * of this image's first frame.
     */
    public final c_Image p_GrabImage(int t_x, int t_y, int t_w, int t_h, int t_nframes, int t_flags) {
        c_Image t_image = new c_Image().m_Image_new();
        t_image.m_surface = m_surface;
        // Only the frames are new: the surface is shared with this image, and the handle starts
        // again at 0,0.
        t_image.m_width = t_w;
        t_image.m_height = t_h;
        t_image.m_frames = new c_Frame[t_nframes];
        for (int t_i = 0; t_i < t_nframes; t_i = t_i + 1) {
            // Offsets are from this image's first frame: a first frame at 64,0 with x 10 and w 20
            // puts frame 1 at 94,0.
            t_image.m_frames[t_i] = new c_Frame().m_Frame_new(m_frames[0].m_x + t_x + t_i * t_w, m_frames[0].m_y + t_y);
        }
        return t_image;
    }
}
