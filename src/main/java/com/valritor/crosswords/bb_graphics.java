/*
 * BeginRender points g_renderDevice at g_device and resets the context, so SetColor and SetAlpha,
 * which forward to g_renderDevice, only work between BeginRender and EndRender. Translate, Scale
 * and Rotate all go through Transform, which composes into the six numbers ix, iy, jx, jy, tx, ty;
 * PushMatrix and PopMatrix save and restore those six at a time on a float stack. Each draw calls
 * g_context.p_Validate and then hands DrawSurface2 the destination and the frame's source
 * rectangle.
 */
package com.valritor.crosswords;

/**
 * Monkey's drawing functions. The matrix, colour and alpha live in g_context; draws go to
 * g_renderDevice, which is g_device between BeginRender and EndRender.
 */
class bb_graphics {
    static gxtkGraphics g_device;
    static c_GraphicsContext g_context;
    static gxtkGraphics g_renderDevice;
    public static int g_SetGraphicsDevice(gxtkGraphics t_dev) {
        g_device = t_dev;
        return 0;
    }
    public static int g_SetFont(c_Image t_font, int t_firstChar) {
        // Only recorded in the context; nothing is drawn or loaded here.
        g_context.m_font = t_font;
        g_context.m_firstChar = t_firstChar;
        return 0;
    }
    public static c_Image g_LoadImage(String t_path, int t_frameCount, int t_flags) {
        gxtkSurface t_surf = gxtkGraphics.LoadSurface(t_path);
        // A surface that fails to load gives a null image rather than an empty one.
        if (t_surf == null) {
            return null;
        }
        return new c_Image().m_Image_new().p_Init(t_surf, t_frameCount, t_flags);
    }
    /**
     * Each frame starts from the identity matrix, white and opaque.
     */
    public static int g_BeginRender() {
        // Set first, because the SetColor and SetAlpha calls below forward to it.
        g_renderDevice = g_device;
        g_context.m_matrixSp = 0;
        g_context.m_ix = 1.0f;
        g_context.m_iy = 0.0f;
        g_context.m_jx = 0.0f;
        g_context.m_jy = 1.0f;
        g_context.m_tx = 0.0f;
        g_context.m_ty = 0.0f;
        // m_matDirty is raised after every change to the matrix: here, in Transform and in
        // PopMatrix.
        g_context.m_matDirty = 1;
        g_SetColor(255.0f, 255.0f, 255.0f);
        g_SetAlpha(1.0f);
        return 0;
    }
    public static int g_EndRender() {
        g_renderDevice = null;
        return 0;
    }
    public static int g_SetColor(float t_r, float t_g, float t_b) {
        g_context.m_color_r = t_r;
        g_context.m_color_g = t_g;
        g_context.m_color_b = t_b;
        g_renderDevice.SetColor(t_r, t_g, t_b);
        return 0;
    }
    public static int g_SetAlpha(float t_alpha) {
        g_context.m_alpha = t_alpha;
        g_renderDevice.SetAlpha(t_alpha);
        return 0;
    }
    public static float g_GetAlpha() {
        return g_context.m_alpha;
    }
    public static int g_PushMatrix() {
        int t_sp = g_context.m_matrixSp;
        // A full stack doubles: with length 12 holding two matrices, a third push at sp 12 grows
        // it to 24.
        if (t_sp == g_context.m_matrixStack.length) {
            g_context.m_matrixStack = java.util.Arrays.copyOf(g_context.m_matrixStack, t_sp * 2);
        }
        float[] t_s = g_context.m_matrixStack;
        t_s[t_sp] = g_context.m_ix;
        t_s[t_sp + 1] = g_context.m_iy;
        t_s[t_sp + 2] = g_context.m_jx;
        t_s[t_sp + 3] = g_context.m_jy;
        t_s[t_sp + 4] = g_context.m_tx;
        t_s[t_sp + 5] = g_context.m_ty;
        g_context.m_matrixSp = t_sp + 6;
        return 0;
    }
    public static int g_PopMatrix() {
        // Must pair with an earlier PushMatrix; sp always moves in steps of six.
        int t_sp = g_context.m_matrixSp - 6;
        float[] t_s = g_context.m_matrixStack;
        g_context.m_ix = t_s[t_sp];
        g_context.m_iy = t_s[t_sp + 1];
        g_context.m_jx = t_s[t_sp + 2];
        g_context.m_jy = t_s[t_sp + 3];
        g_context.m_tx = t_s[t_sp + 4];
        g_context.m_ty = t_s[t_sp + 5];
        g_context.m_matrixSp = t_sp;
        g_context.m_matDirty = 1;
        return 0;
    }
    /**
     * Multiplies the current matrix by the given one, which applies first: a point (x,y) maps to
     * (ix*x+jx*y+tx, iy*x+jy*y+ty) and then through the current matrix.
     */
    public static int g_Transform(float t_ix, float t_iy, float t_jx, float t_jy, float t_tx, float t_ty) {
        c_GraphicsContext t_c = g_context;
        // Worked case: after Translate(10,20), Scale(2,2) gives ix=2, jy=2, tx=10, ty=20, so (1,1)
        // maps to (12,22).
        float t_ix2 = t_ix * t_c.m_ix + t_iy * t_c.m_jx;
        float t_iy2 = t_ix * t_c.m_iy + t_iy * t_c.m_jy;
        float t_jx2 = t_jx * t_c.m_ix + t_jy * t_c.m_jx;
        float t_jy2 = t_jx * t_c.m_iy + t_jy * t_c.m_jy;
        float t_tx2 = t_tx * t_c.m_ix + t_ty * t_c.m_jx + t_c.m_tx;
        float t_ty2 = t_tx * t_c.m_iy + t_ty * t_c.m_jy + t_c.m_ty;
        t_c.m_ix = t_ix2;
        t_c.m_iy = t_iy2;
        t_c.m_jx = t_jx2;
        t_c.m_jy = t_jy2;
        t_c.m_tx = t_tx2;
        t_c.m_ty = t_ty2;
        t_c.m_matDirty = 1;
        return 0;
    }
    public static int g_Translate(float t_x, float t_y) {
        return g_Transform(1.0f, 0.0f, 0.0f, 1.0f, t_x, t_y);
    }
    public static int g_Scale(float t_x, float t_y) {
        return g_Transform(t_x, 0.0f, 0.0f, t_y, 0.0f, 0.0f);
    }
    /**
     * Degrees; a positive angle turns counter-clockwise on screen (y points down).
     */
    public static int g_Rotate(float t_angle) {
        float t_cos = (float) Math.cos(Math.toRadians(t_angle));
        float t_sin = (float) Math.sin(Math.toRadians(t_angle));
        // At 90 degrees this is about ix=0, iy=-1, jx=1, jy=0, so (1,0) maps to (0,-1), straight
        // up on screen.
        return g_Transform(t_cos, -t_sin, t_sin, t_cos, 0.0f, 0.0f);
    }
    /**
     * Draws the frame with the image's handle at x,y.
     */
    public static int g_DrawImage(c_Image t_image, float t_x, float t_y, int t_frame) {
        c_Frame t_f = t_image.m_frames[t_frame];
        g_context.p_Validate();
        // Subtracting the handle puts it at x,y: with handle (16,16), drawing at (100,50) puts the
        // frame's top left at (84,34).
        g_renderDevice.DrawSurface2(t_image.m_surface, t_x - t_image.m_tx, t_y - t_image.m_ty, t_f.m_x, t_f.m_y, t_image.m_width, t_image.m_height);
        return 0;
    }
    /**
     * Draws the frame rotated (degrees) and scaled about its handle, which lands at x,y.
     */
    public static int g_DrawImage2(c_Image t_image, float t_x, float t_y, float t_rotation, float t_scaleX, float t_scaleY, int t_frame) {
        c_Frame t_f = t_image.m_frames[t_frame];
        // The last transform applies first: each image point is shifted by minus the handle,
        // scaled, rotated, then moved to x,y.
        g_PushMatrix();
        g_Translate(t_x, t_y);
        g_Rotate(t_rotation);
        g_Scale(t_scaleX, t_scaleY);
        g_Translate(-t_image.m_tx, -t_image.m_ty);
        g_context.p_Validate();
        g_renderDevice.DrawSurface2(t_image.m_surface, 0.0f, 0.0f, t_f.m_x, t_f.m_y, t_image.m_width, t_image.m_height);
        // Restores the caller's matrix so this draw's rotation and scale don't carry over to later
        // draws.
        g_PopMatrix();
        return 0;
    }
    /**
     * Draws the rectangle (srcX,srcY,srcW,srcH) of the frame, unscaled, at x,y less the handle.
     */
    public static int g_DrawImageRect(c_Image t_image, float t_x, float t_y, int t_srcX, int t_srcY, int t_srcWidth, int t_srcHeight, int t_frame) {
        c_Frame t_f = t_image.m_frames[t_frame];
        g_context.p_Validate();
        // The source rectangle is offset from the frame's own corner in the surface and sized by
        // the arguments, not by the image; srcX 4 in a frame at x 64 reads from surface x 68.
        g_renderDevice.DrawSurface2(t_image.m_surface, t_x - t_image.m_tx, t_y - t_image.m_ty, t_f.m_x + t_srcX, t_f.m_y + t_srcY, t_srcWidth, t_srcHeight);
        return 0;
    }
}
