/*
 * Shows one sprite frame at a time with an optional control panel, and advances frames in response
 * to timer actions. State 1 means playing and state 2 means paused, and the panel is kept in step
 * with every change. Timer id 0 finishes setup: it makes all frames opaque, shows the current one,
 * redoes the layout and marks the slideshow ready. Timer id 1 advances one frame, but only while
 * playing and ready.
 */
package com.valritor.crosswords;

class c_Slideshow extends c_Node2d implements c_IActionCallback, c_IUserInputReceiver{
	c_SlideshowControlPanel m_controlPanel = null;
	/**
	 * Only 1 and 2 are switched between; any other value, such as the initial 0, makes pause,
	 * resume and toggle do nothing.
	 */
	int m_state = 0;
	c_ArrayList16 m_frames = null;
	int m_frameIndex = 0;
	boolean m_tapToPause = false;
	float m_aspectRatio = 0.0F;
	boolean m_isReady = false;

	public final void p_pause2(){
		if(m_state == 1){
			m_state = 2;
			if(m_controlPanel != null){
				m_controlPanel.p_setState(2);
			}
		}
	}

	public final void p_resume2(){
		if(m_state == 2){
			m_state = 1;
			if(m_controlPanel != null){
				m_controlPanel.p_setState(1);
			}
		}
	}

	public final void p_toggleState(){
		if(m_state == 1){
			p_pause2();
		} else{
			if(m_state == 2){
				p_resume2();
			}
		}
	}

	public final void p_setFrameIndex(int index){
		// The index is bounded to 0..size-1 by wrapNumber, then only the frame at it is shown, and
		// the panel gets both the index and the frame count.
		m_frameIndex = bb_utilities.g_wrapNumber(index, 0, m_frames.p_Size() - 1);
		for(int i = 0; i < m_frames.p_Size(); i++){
			c_Sprite frame = m_frames.p_Get2(i);
			frame.p_visible2(i == m_frameIndex);
		}
		if(m_controlPanel != null){
			m_controlPanel.p_setFrameIndex2(m_frameIndex, m_frames.p_Size());
		}
	}

	public final void p_setProgress(float value){
		// Maps a fraction to a frame by truncation, for example 0.5 with 6 frames gives 3; a value
		// of 1.0 gives index 6, which then goes through wrapNumber.
		p_setFrameIndex((int) (value * m_frames.p_Size()));
	}

	@Override
	public final boolean p_receiveInput(){
		// The panel gets first chance at input. A tap outside the slideshow returns false, and a
		// tap inside counts as handled only when tapToPause is set.
		if(m_controlPanel != null && m_controlPanel.p_receiveInput()){
			return true;
		}
		if(bb_input.g_TouchHit(0) != 0){
			float x = bb_input.g_TouchX(0);
			float y = bb_input.g_TouchY(0);
			if(!p_containsPoint(x, y)){
				return false;
			} else{
				if(m_tapToPause == true){
					p_toggleState();
					return true;
				}
			}
		}
		return false;
	}

	@Override
	public final void p_setSize(float width, float height, boolean scaleChildren, boolean repositionChildren){
		float controlPanelHeight;
		if(m_controlPanel != null){
			// The panel is 7.5% of the given height, but never less than 3.5% of the device
			// height.
			controlPanelHeight = bb_math.g_Max2(height * 0.075F, bb_app.g_DeviceHeight() * 0.035F);
		} else{
			controlPanelHeight = 0.0F;
		}
		if(m_aspectRatio > 0.0F){
			// With a positive aspect ratio, the given width is ignored and recomputed from the
			// height left above the panel, which is why the ready step can pass a width of 1. For
			// example, height 400, panel 30 and ratio 1.5 give width 555.
			width = (height - controlPanelHeight) * m_aspectRatio;
		}
		// The base call doesn't scale children; instead, the frames below are scaled uniformly to
		// the new width and centered in the area above the panel.
		super.p_setSize(width, height, false, false);
		if(m_controlPanel != null){
			m_controlPanel.p_setSize(width, controlPanelHeight, true, true);
			m_controlPanel.p_setPosition(width * 0.5F, height);
		}
		for(int i = 0; i < m_frames.p_Size(); i++){
			c_Sprite frame = m_frames.p_Get2(i);
			frame.p_resizeBy2(width / frame.p_width(), true, true);
			frame.p_setPosition(width * 0.5F, (height - controlPanelHeight) * 0.5F);
		}
	}

	public final void p_advanceFrame(int direction){
		// Hides only the old frame and shows the new one, so it depends on exactly one frame being
		// visible, which setFrameIndex and the ready step set up.
		m_frames.p_Get2(m_frameIndex).p_visible2(false);
		m_frameIndex = bb_utilities.g_wrapNumber((m_frameIndex + direction), 0, m_frames.p_Size() - 1);
		m_frames.p_Get2(m_frameIndex).p_visible2(true);
		if(m_controlPanel != null){
			m_controlPanel.p_setFrameIndex2(m_frameIndex, m_frames.p_Size());
		}
	}

	@Override
	public final void p_onActionComplete(c_Action action, c_Node2d node){
		c_TimerAction timer = bb_std_lang.as(c_TimerAction.class, action);
		if(timer != null){
			int id = timer.p_getId();
			if(id == 0){
				for(int i = 0; i < m_frames.p_Size(); i++){
					c_Sprite frame = m_frames.p_Get2(i);
					frame.p_setAlpha(1.0F, true);
					frame.p_visible2(i == m_frameIndex);
				}
				p_setSize(1.0F, p_height(), true, true);
				m_isReady = true;
			} else{
				if(id == 1){
					// Timer ticks that arrive while paused, or before setup finishes, are ignored.
					if(m_state == 1 && m_isReady){
						p_advanceFrame(1);
					}
				}
			}
		}
	}
}
