/*
 * Shows a puzzle's clue picture in a framed box that a tap zooms to fill the screen and a second
 * tap or back input returns. At rest the frame is a child of this node; on zoom-in it is detached,
 * handed to the puzzle scene through p_showZoomedClue, and animated with move, scale and, for wide
 * images, rotate actions. Only the move action names this object as its callback, so
 * p_onActionComplete advances m_state when the move ends. m_state runs 0 (at rest), 2 (zooming
 * in), 1 (zoomed), 3 (zooming out), then back to 0, and p_receiveInput swallows all input while
 * state 2 or 3 lasts.
 */
package com.valritor.crosswords;

class c_PictureArea extends c_Node2d implements c_IActionCallback, c_IUserInputReceiver {
    c_PuzzleScene m_puzzleScene = null;
    c_PictureFrame m_frame = null;
    int m_puzzleType = 0;
    c_Slideshow m_video = null;
    c_Sprite m_photo = null;
    /**
     * True when height/width is below 0.8, e.g. a 1000x700 image gives 0.7; the zoom then turns
     * the frame by -90 so its long side runs along the screen height.
     */
    boolean m_needsRotation = false;
    int m_state = 0;
    /**
     * Frame height before zoom-in; zoom-out scales by this over the current height.
     */
    float m_origHeight = .0f;
    /**
     * Scene coordinates of the frame centre before zoom-in, where zoom-out moves it back before it
     * is re-parented.
     */
    float m_startX = .0f;
    float m_startY = .0f;

    /**
     * The frame fills the area and is centred in it; outside night mode its background is tinted
     * grey 248.
     */
    public final c_PictureArea m_PictureArea_new(float t_width, float t_height, c_PuzzleScene t_puzzleScene) {
        super.m_Node2d_new();
        this.m_puzzleScene = t_puzzleScene;
        p_setSize(t_width, t_height, true, true);
        this.m_frame = new c_PictureFrame().m_PictureFrame_new();
        this.m_frame.p_setSize(t_width, t_height, true, true);
        this.m_frame.p_setPosition(t_width * 0.5f, t_height * 0.5f);
        p_addChild(this.m_frame);
        if (!c_ImageManager.m_isNightMode) {
            this.m_frame.m_bg.p_setColor2(c_UIGraphics.m_COLOR_GREY_248);
        }
        return this;
    }

    /**
     * Leaves the scene and frame null.
     */
    public final c_PictureArea m_PictureArea_new2() {
        super.m_Node2d_new();
        return this;
    }

    /**
     * Replaces any slideshow with a photo sprite, reusing an existing sprite, then fits the photo
     * inside the padded area and resizes the frame to wrap it.
     */
    public final void p_initPhoto(c_Image t_img) {
        if (this.m_video != null) {
            this.m_frame.p_removeChild(this.m_video);
            this.m_video = null;
        }
        if (this.m_photo == null) {
            c_Sprite t_=new c_Sprite().m_Sprite_new(t_img);
            this.m_photo = t_;
            t_.p_setPosition(this.m_frame.p_width() * 0.5f, this.m_frame.p_height() * 0.5f);
            this.m_frame.p_addChild(this.m_photo);
        } else {
            this.m_photo.p_setImage(t_img, true, true);
        }
        this.m_needsRotation = ((float) t_img.p_Height()) / t_img.p_Width() < 0.8f;
        // Padding is 0.8% of device height with a floor of 1, e.g. 8 on a 1000-pixel-tall device.
        float t_padding = bb_math.g_Max2(1.0f, ((float) bb_app.g_DeviceHeight()) * 0.008f);
        // The smaller ratio wins so both sides fit: area 400x300, padding 8, photo 800x400 gives
        // min(284/400, 384/800) = 0.48, a 384x192 photo and a 400x208 frame.
        this.m_photo.p_resizeBy2(bb_math.g_Min2((p_height() - (t_padding * 2.0f)) / this.m_photo.p_height(), (p_width() - (t_padding * 2.0f)) / this.m_photo.p_width()), true, true);
        // Children (the photo) are moved to fit the new size but not scaled.
        this.m_frame.p_setSize(this.m_photo.p_width() + (t_padding * 2.0f), this.m_photo.p_height() + (2.0f * t_padding), false, true);
        this.m_frame.m_bg.p_visible2(true);
    }

    public final void p_initContent(c_PuzzleData t_pd) {
        this.m_puzzleType = t_pd.m_puzzleConfig.m_type;
        if (t_pd.m_puzzleConfig.m_type == 0) {
            // Only puzzle type 0 loads a picture, from the folder text joined with the file name;
            // other types leave the frame as it is.
            p_initPhoto(bb_graphics.g_LoadImage(String.valueOf(t_pd.m_imageFolder) + t_pd.m_imageFile, 1, c_Image.m_DefaultFlags));
        }
    }

    /**
     * From rest it starts a zoom-in, from zoomed a zoom-out; in states 2 and 3 it does nothing.
     */
    public final void p_changeState() {
        if (this.m_state == 0) {
            this.m_state = 2;
            this.m_origHeight = this.m_frame.p_height();
            // The position is taken in scene coordinates before the frame leaves this node, so
            // once the scene owns it the frame starts from the same spot on screen.
            c_Point t_p = p_toScene(this.m_frame.p_x(), this.m_frame.p_y());
            this.m_startX = t_p.m_x;
            this.m_startY = t_p.m_y;
            p_removeChild(this.m_frame);
            this.m_puzzleScene.p_showZoomedClue(this.m_frame, true);
            this.m_frame.p_setPosition(t_p.m_x, t_p.m_y);
            // Only this move passes this object as callback, so p_onActionComplete runs when it
            // ends.
            this.m_frame.p_addAction(new c_MoveToWithTweenAction().m_MoveToWithTweenAction_new((((float) bb_app.g_DeviceWidth()) * 1.0f) * 0.5f, (((float) bb_app.g_DeviceHeight()) * 1.0f) * 0.5f, 500, this, 23));
            if (this.m_needsRotation) {
                this.m_frame.p_addAction(new c_RotateToAction().m_RotateToAction_new(-90.0f, 360.0f, null, 0));
                // Rotated, the frame's width lies along the screen height, so the axes swap: frame
                // 400x208 on a 1080x1920 device gives min(1824/400, 1026/208) = 4.56.
                this.m_frame.p_addAction(new c_ScaleAction().m_ScaleAction_new(bb_math.g_Min2((((float) bb_app.g_DeviceHeight()) * 1.0f) * 0.95f / this.m_frame.p_width(), (((float) bb_app.g_DeviceWidth()) * 1.0f) * 0.95f / this.m_frame.p_height()), 500, null, 23));
            } else {
                this.m_frame.p_addAction(new c_ScaleAction().m_ScaleAction_new(bb_math.g_Min2((((float) bb_app.g_DeviceWidth()) * 1.0f) * 0.95f / this.m_frame.p_width(), (((float) bb_app.g_DeviceHeight()) * 1.0f) * 0.95f / this.m_frame.p_height()), 500, null, 23));
            }
            // While zoomed only the photo shows; zoom-out brings the background back only for
            // puzzle type 0.
            this.m_frame.m_bg.p_visible2(false);
            return;
        }
        if (this.m_state == 1) {
            this.m_state = 3;
            this.m_frame.p_addAction(new c_MoveToWithTweenAction().m_MoveToWithTweenAction_new(this.m_startX, this.m_startY, 500, this, 22));
            if (this.m_needsRotation) {
                // Rotation is undone only when the zoom-in rotated.
                this.m_frame.p_addAction(new c_RotateToAction().m_RotateToAction_new(0.0f, 180.0f, null, 22));
            }
            // Factor is the saved height over the current frame height.
            this.m_frame.p_addAction(new c_ScaleAction().m_ScaleAction_new(this.m_origHeight / this.m_frame.p_height(), 500, null, 22));
        }
    }

    /**
     * Returns true when the input is used. When zoomed, key 27, joystick button 6 or a back press
     * zooms out; otherwise a slideshow gets the input first, then a touch inside the frame toggles
     * the zoom.
     */
    public final boolean p_receiveInput() {
        if (this.m_state > 1) {
            return true;
        }
        if (this.m_state == 1 && (bb_input.g_KeyHit(27) != 0 || bb_input.g_JoyHit(6, 0) != 0 || bb_director.g_activity.p_isBackPressed(false))) {
            p_changeState();
            return true;
        } else if (this.m_video != null && this.m_video.p_receiveInput()) {
            return true;
        } else {
            if (bb_input.g_TouchHit(0) != 0 && this.m_frame.p_containsPoint(bb_input.g_TouchX(0), bb_input.g_TouchY(0))) {
                p_changeState();
                return true;
            }
            return false;
        }
    }

    /**
     * A finished zoom-in marks the picture zoomed; a finished zoom-out takes the frame back from
     * the scene, centres it in this area and refits it by the smaller of the two size ratios.
     */
    @Override
    public final void p_onActionComplete(c_Action t_action, c_Node2d t_node) {
        if (this.m_state == 2) {
            this.m_state = 1;
        } else if (this.m_state == 3) {
            this.m_state = 0;
            this.m_puzzleScene.p_showZoomedClue(this.m_frame, false);
            p_addChild(this.m_frame);
            this.m_frame.p_setPosition(p_width() * 0.5f, p_height() * 0.5f);
            this.m_frame.p_resizeBy2(bb_math.g_Min2(p_height() / this.m_frame.p_height(), p_width() / this.m_frame.p_width()), true, true);
            this.m_frame.m_bg.p_visible2(this.m_puzzleType == 0);
        }
    }
}
