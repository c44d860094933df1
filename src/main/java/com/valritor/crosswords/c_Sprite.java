/*
 * Draws a node as an optionally tinted, mirrored image. The image is scaled to fill the node's
 * size and placed by its anchor, and child nodes are drawn in a coordinate space whose origin is
 * the node's top-left corner. Size changes keep m__imgScaleX and m__imgScaleY equal to node size
 * over image size. Any tint and the global alpha are reset after drawing, so one sprite's colour
 * does not carry over to the next.
 */
package com.valritor.crosswords;

class c_Sprite extends c_Node2d{
    c_Image m__image=null;
    public final void p_setSize(float t_width,float t_height,boolean t_scaleChildren,boolean t_repositionChildren){
        super.p_setSize(t_width,t_height,t_scaleChildren,t_repositionChildren);
        if(!((this.m__image)!=null)){
            return;
        }
        // A 64-pixel-wide image sized to 32 gets scale 0.5. Without an image only the node size
        // changes.
        this.m__imgScaleX=t_width/(float)this.m__image.p_Width();
        this.m__imgScaleY=t_height/(float)this.m__image.p_Height();
    }
    float m__imgScaleX=1.0f;
    float m__imgScaleY=1.0f;
    int m__firstFrame=0;
    float m__frameDelay=0.0f;
    boolean m__isLooping=true;
    boolean m__mustRestoreOriginal=false;
    boolean m__hasCustomColor=false;
    /**
     * RGB tint, used only while m__hasCustomColor is set.
     */
    int[] m__color=new int[3];
    boolean m_mirrorY=false;
    boolean m_mirrorX=false;
    int m__frameIndex=0;
    public c_Sprite(){
    }
    public final void p_setImage(c_Image t_image,boolean t_scaleChildren,boolean t_repositionChildren){
        this.m__image=t_image;
        // Resets the node to the image's natural size, so both scales become 1.
        p_setSize((float)t_image.p_Width(),(float)t_image.p_Height(),t_scaleChildren,t_repositionChildren);
    }
    public final c_Sprite m_Sprite_new(c_Image t_image){
        super.m_Node2d_new();
        p_setImage(t_image,true,true);
        return this;
    }
    public final void p_setFPS(float t_fps){
        // Milliseconds per frame: 25 fps gives 40.
        this.m__frameDelay=1000.0f/t_fps;
    }
    public final c_Sprite m_Sprite_new2(c_Image t_image,float t_fps,int t_firstFrame,boolean t_isLooping,boolean t_mustRestoreOriginal){
        super.m_Node2d_new();
        p_setImage(t_image,true,true);
        this.m__firstFrame=t_firstFrame;
        p_setFPS(t_fps);
        this.m__isLooping=t_isLooping;
        this.m__mustRestoreOriginal=t_mustRestoreOriginal;
        return this;
    }
    public final c_Sprite m_Sprite_new3(){
        super.m_Node2d_new();
        return this;
    }
    public final void p_setColor(int t_red,int t_green,int t_blue){
        this.m__hasCustomColor=true;
        this.m__color[0]=t_red;
        this.m__color[1]=t_green;
        this.m__color[2]=t_blue;
        // A redraw is requested only when the change can be seen.
        if(p_visible()){
            bb_director.g_invalidated=true;
        }
    }
    public final void p_clearColor(){
        // Sets white first, then drops the custom flag, so drawing skips tinting.
        p_setColor(255,255,255);
        this.m__hasCustomColor=false;
        if(p_visible()){
            bb_director.g_invalidated=true;
        }
    }
    public final void p_setColor2(int[] t_color){
        // Only a three-element array tints. Any other length, including an empty array, clears the
        // tint.
        if(bb_std_lang.length(t_color)==3){
            p_setColor(t_color[0],t_color[1],t_color[2]);
        }else{
            p_clearColor();
        }
    }
    public final void p_draw(){
        if(!p_visible()){
            return;
        }
        bb_graphics.g_PushMatrix();
        float t_alpha=bb_graphics.g_GetAlpha();
        // Alpha is set to this sprite's own value rather than multiplied with the parent's. The
        // previous alpha is restored at the end.
        bb_graphics.g_SetAlpha(p_alpha());
        bb_graphics.g_Translate(p_x(),p_y());
        bb_graphics.g_Rotate(p_angle());
        if(this.m_mirrorX || this.m_mirrorY){
            bb_graphics.g_PushMatrix();
            // The flip is done about the node's centre: shift from the anchor to the centre, flip,
            // then shift back.
            float t_translateX=p_width()*(0.5f-p_anchorX());
            float t_translateY=p_height()*(0.5f-p_anchorY());
            bb_graphics.g_Translate(t_translateX,t_translateY);
            if(this.m_mirrorX){
                // m_mirrorX negates the y axis, and m_mirrorY below negates the x axis.
                bb_graphics.g_Transform(1.0f,0.0f,0.0f,-1.0f,0.0f,0.0f);
            }
            if(this.m_mirrorY){
                bb_graphics.g_Transform(-1.0f,0.0f,0.0f,1.0f,0.0f,0.0f);
            }
            bb_graphics.g_Translate(-t_translateX,-t_translateY);
        }
        if(this.m__image!=null){
            // The image handle sits at the anchor fraction of the image, so the anchor lands on
            // the translated origin.
            this.m__image.p_SetHandle((float)this.m__image.p_Width()*p_anchorX(),(float)this.m__image.p_Height()*p_anchorY());
            if(this.m__hasCustomColor){
                bb_graphics.g_SetColor((float)this.m__color[0],(float)this.m__color[1],(float)this.m__color[2]);
            }
            bb_graphics.g_DrawImage2(this.m__image,0.0f,0.0f,0.0f,this.m__imgScaleX,this.m__imgScaleY,this.m__frameIndex);
            if(this.m__hasCustomColor){
                bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
            }
        }
        if(this.m_mirrorX || this.m_mirrorY){
            bb_graphics.g_PopMatrix();
        }
        // Moves the origin to the node's top-left corner before drawing the children, which
        // inherit translation and rotation but not the mirror.
        bb_graphics.g_Translate(-p_width()*p_anchorX(),-p_height()*p_anchorY());
        for(int t_i=0;t_i<this.m_children.p_Size();t_i=t_i+1){
            this.m_children.p_Get2(t_i).p_draw();
        }
        bb_graphics.g_SetAlpha(t_alpha);
        bb_graphics.g_PopMatrix();
    }
}
