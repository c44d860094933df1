/*
 * Draws one image stretched to any size as a 3x3 grid of sprites, so that the corners keep their
 * shape while the edges and centre stretch. p_create cuts the image into nine sub-images using the
 * given corner sizes and records their original slice sizes. After that, every p_setSize calls
 * p_arrangeSlices, which resizes the nine sprites and lays them out edge to edge to fill the node.
 */
package com.valritor.crosswords;

class c_NineSlice extends c_Node2d
{
	boolean m_scaleCorners;
	c_Sprite[][] m_sprites;
	int[] m_origSliceWidth;
	int[] m_origSliceHeight;
	c_Point m_origSize;
	float m_cornerScale;

	public c_NineSlice()
	{
		m_scaleCorners = false;
		m_sprites = new c_Sprite[][]{};
		m_origSliceWidth = new int[3];
		m_origSliceHeight = new int[3];
		m_origSize = null;
		m_cornerScale = .0f;
	}

	/**
	 * Returns early while m_sprites is still empty, because p_create calls p_setSize before it
	 * builds the grid and m_origSize.
	 */
	public final void p_arrangeSlices()
	{
		if (bb_std_lang.length(m_sprites) == 0)
		{
			return;
		}
		float scale = .0f;
		// A negative centre means the fixed-size corners are wider or taller than the node itself.
		int centerWidth = (int)((p_width() - m_origSliceWidth[0] - m_origSliceWidth[2]));
		int centerHeight = (int)((p_height() - m_origSliceHeight[0] - m_origSliceHeight[2]));
		// corners shrink when they no longer fit or when corner scaling is requested
		if (m_scaleCorners || centerWidth<0 || centerHeight<0)
		{
			// Uses the smaller of the two ratios of current size to original image size, so
			// corners shrink evenly. For example, a 60x40 image resized to 30x40 gives min(0.5,
			// 1.0) = 0.5.
			float minScale = bb_math.g_Min2(p_width() / m_origSize.m_x, p_height() / m_origSize.m_y);
			scale = minScale;
		}
		else
		{
			scale = 1.0f;
		}
		m_cornerScale = scale;
		int[] sliceWidths = new int[3];
		int[] sliceHeights = new int[3];
		for (int i3 = 0; i3 <= 2; i3 = i3 + 1)
		{
			sliceWidths[i3] = (int)((m_origSliceWidth[i3] * scale));
			sliceHeights[i3] = (int)((m_origSliceHeight[i3] * scale));
		}
		// The middle column and row take whatever is left after the scaled corners, so the three
		// slices always add up to exactly the node's width and height.
		sliceWidths[1] = (int)((p_width() - sliceWidths[0] - sliceWidths[2]));
		sliceHeights[1] = (int)((p_height() - sliceHeights[0] - sliceHeights[2]));
		int y = 0;
		for (int i5 = 0; i5 <= 2; i5 = i5 + 1)
		{
			// Each sprite is anchored at its top-left corner, so x and y are running sums of the
			// slice sizes in the current row and column.
			int x = 0;
			for (int i7 = 0; i7 <= 2; i7 = i7 + 1)
			{
				m_sprites[i5][i7].p_setSize((float)(sliceWidths[i7]), (float)(sliceHeights[i5]), true, true);
				m_sprites[i5][i7].p_setPosition((float)(x), (float)(y));
				x += sliceWidths[i7];
			}
			y += sliceHeights[i5];
		}
	}

	public void p_setSize(float t_width,float t_height,boolean t_scaleChildren,boolean t_repositionChildren)
	{
		super.p_setSize(t_width, t_height, t_scaleChildren, t_repositionChildren);
		p_arrangeSlices();
	}

	public final void p_create(c_Image t_image,int t_leftCornerWidth,int t_rightCornerWidth,int t_topCornerHeight,int t_bottomCornerHeight,boolean t_scaleCorners)
	{
		m_scaleCorners = t_scaleCorners;
		// The node first takes the image's own size, so the centre slice sizes below come out as
		// the image size minus both corners.
		p_setSize((float)(t_image.p_Width()), (float)(t_image.p_Height()), true, true);
		m_origSize = new c_Point().m_Point_new2(t_image.p_Width(), t_image.p_Height());
		m_origSliceWidth[0] = t_leftCornerWidth;
		m_origSliceWidth[1] = (int)((p_width() - t_leftCornerWidth - t_rightCornerWidth));
		m_origSliceWidth[2] = t_rightCornerWidth;
		m_origSliceHeight[0] = t_topCornerHeight;
		m_origSliceHeight[1] = (int)((p_height() - t_topCornerHeight - t_bottomCornerHeight));
		m_origSliceHeight[2] = t_bottomCornerHeight;
		m_sprites = c_ArrayUtil2.m_createArray(3, 3);
		int y = 0;
		for (int i2 = 0; i2 <= 2; i2 = i2 + 1)
		{
			int x = 0;
			for (int i4 = 0; i4 <= 2; i4 = i4 + 1)
			{
				// Each sub-image is cut at the running offset of the slices that come before it.
				// Only the source image is read here; the sprites are laid out afterwards by
				// p_arrangeSlices.
				m_sprites[i2][i4] = new c_Sprite().m_Sprite_new(t_image.p_GrabImage(x, y, m_origSliceWidth[i4], m_origSliceHeight[i2], 1, c_Image.m_DefaultFlags));
				m_sprites[i2][i4].p_setAnchorPoint(.0f, .0f);
				p_addChild(m_sprites[i2][i4]);
				x += m_origSliceWidth[i4];
			}
			y += m_origSliceHeight[i2];
		}
		p_arrangeSlices();
	}

	public c_NineSlice m_NineSlice_new(c_Image t_image,int[] t_corners,boolean t_scaleCorners)
	{
		super.m_Node2d_new();
		// The corners array is read in the order left width, right width, top height, bottom
		// height.
		p_create(t_image, t_corners[0], t_corners[1], t_corners[2], t_corners[3], t_scaleCorners);
		return this;
	}

	public c_NineSlice m_NineSlice_new2(c_Image t_image,int t_leftCornerWidth,int t_rightCornerWidth,int t_topCornerHeight,int t_bottomCornerHeight,boolean t_scaleCorners)
	{
		super.m_Node2d_new();
		p_create(t_image, t_leftCornerWidth, t_rightCornerWidth, t_topCornerHeight, t_bottomCornerHeight, t_scaleCorners);
		return this;
	}

	public c_NineSlice m_NineSlice_new3()
	{
		super.m_Node2d_new();
		return this;
	}

	public final void p_setColor2(int[] t_color)
	{
		// Before p_create has run the grid is empty, so the loop does nothing.
		for (int i = 0; i < bb_std_lang.length(m_sprites); i = i + 1)
		{
			for (int i2 = 0; i2 < bb_std_lang.length(m_sprites[i]); i2 = i2 + 1)
			{
				m_sprites[i][i2].p_setColor2(t_color);
			}
		}
	}
}
