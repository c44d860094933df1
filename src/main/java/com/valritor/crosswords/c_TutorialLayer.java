package com.valritor.crosswords;

//// Transparent layer to catch user input and let tutorial scene
//// react on callback appropriately
//
class c_TutorialLayer extends c_Node2d implements c_IUserInputReceiver{
	
	//ITutorialCallback
	c_ITutorialCallback m_callback=null;
	
	/**
	 * Hand hint is created once in the constructor; the second constructor leaves it null, so
	 * p_doTapAt and p_hideHand must not be called on that instance.
	 */
	c_Hand m_hand=null;
	c_Point m_lastTapPos=null;
	boolean m_lastTapRepeatedly=false;

	/**
	 * True from the first p_doTapAt until p_hideHand.
	 */
	boolean m__isActive;
	
	c_Callout m_callout;
	
	public final c_TutorialLayer m_TutorialLayer_new(float _width,float _height,c_ITutorialCallback _callback){
		super.m_Node2d_new();
		p_setSize(_width,_height,true,true);
		m_callback=_callback;
		m_hand=(new c_Hand()).m_Hand_new(bb_app.g_DeviceHeight()*.08f,15,this);
		p_addChild2(m_hand,1);
		m_hand.p_visible2(false);
		return this;
	}

	public final c_TutorialLayer m_TutorialLayer_new2(){
		super.m_Node2d_new();
		return this;
	}
	
	public final void p_doTapAt(float _x,float _y,boolean _repeatedly){
		// Last tap is stored so it can be replayed later.
		m_lastTapPos=(new c_Point()).m_Point_new2(_x,_y);
		m_lastTapRepeatedly=_repeatedly;
		//only one hand
		m_hand.p_doTapAt(_x,_y,_repeatedly);
		m__isActive=true;//after hand is started = from this moment on
	}
	
	public final boolean p_receiveInput(){
		if (m_callout!=null){
			// Input is swallowed only when there is a callout; otherwise it passes to lower
			// layers.
			return m_callout.p_receiveInput();//"opaque" layer that forwards input to callout if it is active or returns false if there is no callout
		}else{
			return false;//default implementation
		}
	}

	public final void p_hideHand(){
		m_hand.p_removeAllActions();
		m_hand.p_visible2(false);		
		m__isActive=false;//after hand is hidden = since now, no more callbacks to tutorial scene
	}
	
}
