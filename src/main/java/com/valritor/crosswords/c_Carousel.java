/*
 * Scrolls a row or column of tiles by drag and fling, and reports taps on single tiles. Tiles are
 * children of m_scrollLayer, placed edge to edge. Every drag, fling and p_setScrollPosition moves
 * that layer between m_backScrollLimit and m_forwardScrollLimit, which p_addTile recomputes.
 * p_receiveInput runs a small state machine across frames: touch down, then drag, then release. A
 * release either starts the shared m_friction action for a fling or picks a tile under the finger.
 * p_onActionComplete refreshes the arrows when a fling stops.
 */
package com.valritor.crosswords;

class c_Carousel extends c_Node2d implements c_IUserInputReceiver, c_IActionCallback {
	boolean m_isVertical = false;
	int m_id = 0;
	c_ICarouselCallback m_callback = null;
	c_Node2d m_scrollLayer = null;
	c_AccelerateAction m_friction = null;
	/**
	 * Minimum speed in pixels per second, measured over the last drag segment, that makes a
	 * release a fling.
	 */
	float m_speedThreshold = .0f;
	c_ArrayList6 m_tiles = new c_ArrayList6().m_ArrayList_new();
	/**
	 * Extra room past either end that the layer may scroll into. The limits are computed in
	 * p_updateScrollLimits.
	 */
	float m_scrollLimitExtension = .0f;
	float m_forwardScrollLimit = .0f;
	float m_backScrollLimit = .0f;
	c_Sprite m_backArrow = null;
	c_Sprite m_forwardArrow = null;
	boolean m_enabled = true;
	boolean m_hadTouch = false;
	float m_downX = .0f;
	float m_downY = .0f;
	/**
	 * Touch-down time. Together with m_downX/m_downY it gives the average fling speed. The last
	 * and prev pairs hold the two latest drag samples, which measure the release speed.
	 */
	int m_downMs = 0;
	float m_lastDownX = .0f;
	float m_lastDownY = .0f;
	float m_prevDownX = .0f;
	float m_prevDownY = .0f;
	int m_lastDownMs = 0;
	int m_prevDownMs = 0;
	boolean m_moveDetected = false;
	float m_scrollLayerPos = .0f;
	float m_slowdownTime = 1.5f;
	public final c_Carousel m_Carousel_new(int t_id, c_ICarouselCallback t_callback, float t_width, float t_height, boolean t_isVertical) {
		super.m_Node2d_new();
		m_isVertical = t_isVertical;
		m_id = t_id;
		m_callback = t_callback;
		this.p_setSize(t_width,t_height,true,true);
		m_scrollLayer = new c_Node2d().m_Node2d_new();
		m_scrollLayer.p_setSize(1.0f,1.0f,true,true);
		m_scrollLayer.p_setAnchorPoint(.0f,.0f);
		m_scrollLayer.p_setPosition(.0f,.0f);
		this.p_addChild(m_scrollLayer);
		m_friction = new c_AccelerateAction().m_AccelerateAction_new(.0f,.0f, this);
		// Uses 5% of the screen diagonal per second. On a 1920x1080 screen the diagonal is about
		// 2203, so the threshold is about 110 px/s.
		m_speedThreshold = (float)Math.sqrt((float)(bb_app.g_DeviceHeight()*bb_app.g_DeviceHeight()+bb_app.g_DeviceWidth()*bb_app.g_DeviceWidth()))*0.05f; // adaptative to screen size
		return this;
	}

	public final c_Carousel m_Carousel_new2() {
		super.m_Node2d_new();
		return this;
	}

	public final void p_updateScrollLimits(float t_itemSize) {
		// The forward limit is the largest layer offset and the back limit is the smallest, which
		// is most negative. For example, a width of 300 with 5 tiles of 100 and no extension gives
		// a back limit of -200.
		m_forwardScrollLimit = m_scrollLimitExtension;
		if(m_isVertical) {
			m_backScrollLimit = this.p_height()-t_itemSize*(float)m_tiles.p_Size()-m_scrollLimitExtension;
		} else {
			m_backScrollLimit = this.p_width()-t_itemSize*(float)m_tiles.p_Size()-m_scrollLimitExtension;
		}
		// If the content is shorter than the view, the back limit is pulled up to the forward
		// limit. For example, 2 tiles of 100 in a width of 300 give 100, clamped to 0, so the
		// carousel cannot scroll.
		if(m_backScrollLimit>m_forwardScrollLimit) {
			m_backScrollLimit = m_forwardScrollLimit;
		}
	}

	public final void p_addTile(c_Node2d t_tile) {
		t_tile.p_setAnchorPoint(.0f,.0f);
		if(m_isVertical) {
			// Places the tile after the existing ones using its own size. Positions are therefore
			// only contiguous when every tile has the same size.
			t_tile.p_setPosition(.0f, t_tile.p_height()*(float)(m_tiles.p_Size()));
		} else {
			t_tile.p_setPosition(t_tile.p_width()*(float)(m_tiles.p_Size()), .0f);
		}
		m_tiles.p_Add4(t_tile);
		m_scrollLayer.p_addChild(t_tile);
		if(m_isVertical) {
			p_updateScrollLimits(t_tile.p_height());
		} else {
			p_updateScrollLimits(t_tile.p_width());
		}
	}

	public final c_Node2d p_getTile(int t_index) {
		return m_tiles.p_Get2(t_index);
	}

	public final float p_getScrollPosition() {
		if(m_isVertical) {
			return m_scrollLayer.p_y();
		} else {
			return m_scrollLayer.p_x();
		}
	}

	public final void p_setArrowVisibility(float t_layerX) {
		// The back arrow shows while the layer is short of the forward limit, so content lies
		// behind. The forward arrow shows while the layer can still move toward the back limit.
		if(m_backArrow!=null) {
			m_backArrow.p_visible2(t_layerX<m_forwardScrollLimit);
		}
		if(m_forwardArrow!=null) {
			m_forwardArrow.p_visible2(t_layerX>m_backScrollLimit);
		}
	}

	public final void p_setScrollPosition(float t_x) {
		// Any position is clamped into the scroll limits. Running actions, such as a fling, are
		// removed so they do not fight the new position.
		var t_layerX = bb_math.g_Clamp2(t_x,m_backScrollLimit,m_forwardScrollLimit);
		m_scrollLayer.p_removeAllActions();
		if(m_isVertical) {
			m_scrollLayer.p_setPosition(m_scrollLayer.p_x(),t_layerX);
		} else {
			m_scrollLayer.p_setPosition(t_layerX, m_scrollLayer.p_y());
		}
		p_setArrowVisibility(t_layerX);
	}

	public final void p_returnTileTap(c_Node2d t_tile, float t_x, float t_y) {
		if(m_callback!=null) {
			m_callback.p_onCarouselTileTap(m_id,t_tile,t_x,t_y);
		}
	}

	@Override public final boolean p_receiveInput() {
		if(!this.p_visible() || !m_enabled) {return false;}
		var t_x = bb_input.g_TouchX(0);
		var t_y = bb_input.g_TouchY(0);
		if(bb_input.g_TouchHit(0)!=0) {
			// A touch that starts outside the carousel is left for other receivers and does not
			// arm m_hadTouch.
			if(!(this.p_containsPoint(t_x,t_y))) {return false;}
			m_hadTouch = true;
			m_downX = t_x; m_downY = t_y; m_downMs = bb_app.g_Millisecs();
			m_lastDownX = m_downX; m_lastDownY = m_downY; m_prevDownX = m_downX; m_prevDownY = m_downY;
			m_lastDownMs = m_downMs; m_prevDownMs = m_downMs;
			m_moveDetected = false;
			// Touching down stops any fling in progress and records the layer offset that the drag
			// is measured from.
			m_scrollLayer.p_removeAllActions();
			if(m_isVertical) {
				m_scrollLayerPos = m_scrollLayer.p_y();
			} else {
				m_scrollLayerPos = m_scrollLayer.p_x();
			}
			return true;
		} else {
			if(m_hadTouch) {
				if(bb_input.g_TouchDown(0)!=0) {
					var t_dX = t_x-m_downX;
					var t_dY = t_y-m_downY;
					if(!m_moveDetected) {
						// Only movement along the carousel's axis past the director's scroll
						// threshold counts as a drag. Once set, the flag stays true until release.
						m_moveDetected = (!m_isVertical && bb_math.g_Abs2(t_dX)>bb_director.g_scrollThreshold) || (m_isVertical && bb_math.g_Abs2(t_dY)>bb_director.g_scrollThreshold);
					}
					if(m_moveDetected) {
						if(m_isVertical) {
							// The layer follows the finger by the total offset from the touch-down
							// point. The older sample shifts into prev, so that prev and last
							// always span the latest move.
							p_setScrollPosition(m_scrollLayerPos+t_dY);
							m_prevDownY = m_lastDownY;
							m_prevDownMs = m_lastDownMs; m_lastDownY = t_y;
							m_lastDownMs = bb_app.g_Millisecs();
						} else {
							p_setScrollPosition(m_scrollLayerPos+t_dX);
							m_prevDownX = m_lastDownX;
							m_prevDownMs = m_lastDownMs; m_lastDownX = t_x;
							m_lastDownMs = bb_app.g_Millisecs();
						}
					}
					// Input is only claimed once a drag is detected, so a still finger can still
					// reach other receivers.
					return m_moveDetected;
				} else {
					if(m_moveDetected) {
						// Time since touch-down in seconds, used for the average fling speed.
						var t_totalTime = (float)(bb_app.g_Millisecs()-m_downMs)/1000.0f;
						// Time since the older of the two latest samples. The release speed is the
						// distance over that span. For example, 60 px in 0.1 s gives 600 px/s.
						var t_lastTime = (float)(bb_app.g_Millisecs()-m_prevDownMs)/1000.0f;
						if(m_isVertical) {
							var t_lastSpeed = bb_math.g_Abs2(t_y-m_prevDownY)/t_lastTime;
							if(t_lastSpeed>m_speedThreshold) {
								m_scrollLayer.m_speed.m_x = .0f;
								m_scrollLayer.m_speed.m_y = (t_y-m_downY)/t_totalTime;
								// Deceleration is minus the speed divided by m_slowdownTime, so
								// the fling reaches zero in 1.5 s. For example, 900 px/s gets an
								// acceleration of -600 px/s².
								m_friction.p_init6(.0f,-m_scrollLayer.m_speed.m_y/m_slowdownTime);
								var t_lowX = -2000000.0f;
								var t_lowY = -2000000.0f;
								var t_upX = 2000000.0f;
								var t_upY = 2000000.0f;
								// friction may slow the fling down to zero but never reverse it
								if(m_scrollLayer.m_speed.m_y<=0.0f) {t_upY=.0f;}
								if(m_scrollLayer.m_speed.m_y>0.0f) {t_lowY = .0f;}
								m_friction.p_setSpeedBounds(t_lowX,t_lowY,t_upX,t_upY);
								// Position bounds keep the fling inside the scroll limits on the
								// moving axis. The other axis gets wide bounds.
								m_friction.p_setPositionBounds(-2000000.0f,m_backScrollLimit,2000000.0f,m_forwardScrollLimit);
								m_scrollLayer.p_addAction(m_friction);
							}
						} else {
							var t_lastSpeed = bb_math.g_Abs2(t_x-m_prevDownX)/t_lastTime;
							if(t_lastSpeed>m_speedThreshold) {
								m_scrollLayer.m_speed.m_x = (t_x-m_downX)/t_totalTime;
								m_scrollLayer.m_speed.m_y = .0f;
								m_friction.p_init6(-m_scrollLayer.m_speed.m_x/m_slowdownTime,.0f);
								var t_lowX = -2000000.0f;
								var t_lowY = -2000000.0f;
								var t_upX = 2000000.0f;
								var t_upY = 2000000.0f;
								// The speed bound on the far side of zero stops friction from
								// reversing the fling, as in the vertical branch.
								if(m_scrollLayer.m_speed.m_x<=0.0f) {t_upX=.0f;}
								if(m_scrollLayer.m_speed.m_x>0.0f) {t_lowX = .0f;}
								m_friction.p_setSpeedBounds(t_lowX,t_lowY,t_upX,t_upY);
								m_friction.p_setPositionBounds(m_backScrollLimit,-2000000.0f,m_forwardScrollLimit,2000000.0f);
								m_scrollLayer.p_addAction(m_friction);
							}
						}
					} else if(this.p_containsPoint(m_downX,m_downY)) {
						// A release without a drag is a tap. It is matched against each tile at
						// the release point, and the first tile that contains it is reported.
						for(var t_i=0;t_i<m_tiles.p_Size();t_i=t_i+1) {
							var t_tile = m_tiles.p_Get2(t_i);
							if(t_tile.p_containsPoint(t_x,t_y)) {
								this.p_returnTileTap(t_tile,t_x,t_y);
								m_hadTouch = false;
								return true;
							}
						}
					}
					// Reached on a fling, or on a tap that hit no tile. The gesture ends without
					// claiming input.
					m_hadTouch = false;
				}
			}
		}
		return false;
	}

	@Override public final void p_onActionComplete(c_Action t_thisAction, c_Node2d t_target) {
		// Called when m_friction stops. The arrows are updated from the layer's final offset on
		// the carousel's axis.
		var t_scrollPos = m_scrollLayer.p_x();
		if(m_isVertical) {t_scrollPos = m_scrollLayer.p_y();}
		this.p_setArrowVisibility(t_scrollPos);
	}
}
