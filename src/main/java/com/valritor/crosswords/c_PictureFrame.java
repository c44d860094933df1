/*
 * Node with a white square sprite as background, kept the same size as the node and centred in it.
 */
package com.valritor.crosswords;

class c_PictureFrame extends c_Node2d {
    c_Sprite m_bg = null;

    @Override
    public final void p_setSize(float t_w, float t_h, boolean t_scaleChildren, boolean t_repositionChildren) {
        super.p_setSize(t_w, t_h, t_scaleChildren, t_repositionChildren);
        // m_bg is still null during the constructor's first p_setSize, which runs before the
        // sprite is made.
        if (this.m_bg != null) {
            this.m_bg.p_setSize(t_w, t_h, true, true);
            this.m_bg.p_setPosition(t_w * 0.5f, t_h * 0.5f);
        }
    }

    public final c_PictureFrame m_PictureFrame_new() {
        super.m_Node2d_new();
        p_setSize(100.0f, 100.0f, true, true);
        this.m_bg = new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("nuts_square_white_16.png", "", 1, c_Image.m_DefaultFlags));
        this.m_bg.p_setSize(p_width(), p_height(), true, true);
        this.m_bg.p_setPosition(p_width() * 0.5f, p_height() * 0.5f);
        p_addChild2(this.m_bg, -1);
        return this;
    }
}
