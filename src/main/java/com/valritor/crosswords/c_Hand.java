/*
 * A tutorial hand sprite that acts out gestures through chained move and scale actions. A tap
 * moves it diagonally onto a point while it shrinks, and can loop down and up. A drag chains one
 * move per segment of a point list and ends with a short timer. That timer's completion calls
 * p_onActionComplete, which either replays the drag with the stored arguments or asks the tutorial
 * layer to hide the hand.
 */
package com.valritor.crosswords;

//////////////////////////////////////////////////////////////////// 
// class c_Hand
//////////////////////////////////////////////////////////////////// 
class c_Hand extends c_Sprite implements c_IActionCallback
{
	c_TutorialLayer m_tutorialLayer;
	float m_handHeight;
	float m_handAngle;	
	boolean m_isDragRepeating;
	c_ArrayList17 m_points;
	boolean m_dragWithTap;
	public c_Hand() // constructor
	{
		super();
		m_tutorialLayer = null;
		m_handHeight = 0.f;
		m_handAngle = 0.f;
		m_isDragRepeating = false;
		m_points = null;
		m_dragWithTap = false;
	}
	public final c_Hand m_Hand_new(float t_height,float t_angle,c_TutorialLayer t_parent)
	{
		super.m_Sprite_new(bb_director.g_imagePool.p_getCached("hand.png","",1,c_Image.m_DefaultFlags));
		m_tutorialLayer=t_parent;
		m_handHeight=t_height;
		m_handAngle=t_angle;
		p_setAnchorPoint(0.32f,0.1f);
		p_setAngle(t_angle);
		return this;
	}
	public final c_Hand m_Hand_new2()
	{
		super.m_Sprite_new3();
		return this;
	}
	/**
	 * Scales back to the configured height: a 150-high hand with a target of 100 is scaled by
	 * 0.667.
	 */
	public final void p_restoreSize()
	{
		p_resizeBy2(m_handHeight/p_height(),true,true);	
	}
	/**
	 * The hand starts one width to the right of the target and 0.75 of its height lower, at 1.5
	 * times its size. Scaling by 0.6667 on the way down returns it to normal size. With the
	 * down-up animation, the moves and scales form two loops, and null is returned. Otherwise the
	 * move-down action is returned so callers can chain after it.
	 */
	public final c_MoveToWithTweenAction p_doTapAt(float t_x,float t_y,boolean t_showDownUpAnim)
	{	
		p_removeAllActions();
		p_restoreSize();
		p_visible2(true);
		float t_destinationX=t_x+p_width();
		float t_destinationY=t_y+p_height()*0.75f;  // for the angle
		p_setPosition(t_destinationX,t_destinationY);
		p_resizeBy2(m_handHeight*1.5f/p_height(),true,true);  // scale the hand a bit larger so it simulates a moving hand
		c_MoveToWithTweenAction t_moveDown=(new c_MoveToWithTweenAction()).m_MoveToWithTweenAction_new(t_x,t_y,1000,null,14);
		c_ScaleAction t_scaleToSmall=(new c_ScaleAction()).m_ScaleAction_new(0.6666667f,1000,null,14);
		p_addAction(t_moveDown);  // moving down
		p_addAction(t_scaleToSmall);
		if(t_showDownUpAnim)
		{
			c_MoveToWithTweenAction t_moveUp=(new c_MoveToWithTweenAction()).m_MoveToWithTweenAction_new(t_destinationX,t_destinationY,1000,null,14);
			c_ScaleAction t_scaleToLarge=(new c_ScaleAction()).m_ScaleAction_new(1.5f,1000,null,14);				
			t_moveDown.p_setNextAction(t_moveUp,this);
			t_moveUp.p_setNextAction(t_moveDown,this);
			t_scaleToSmall.p_setNextAction(t_scaleToLarge,this);
			t_scaleToLarge.p_setNextAction(t_scaleToSmall,this);
			return null;			
		}else
		{
			return t_moveDown;
		}
	}
	/**
	 * Needs the points to yield at least one action (two or more points, or a tap start), since
	 * the final step chains onto t_lastAction.
	 */
	public final void p_doDrag(c_ArrayList17 t_dragPoints,boolean t_dragStartWithTap,boolean t_repeatAtEnd)
	{
		p_removeAllActions();  // in case a previous action has not ended
		p_restoreSize();
		p_visible2(true);  // in case the hand cursor was hidden previously
		m_isDragRepeating=t_repeatAtEnd;
		m_dragWithTap=t_dragStartWithTap;
		m_points=t_dragPoints;
		int t_timeToTravel;
		float t_distance;
		c_Point t_point1;
		c_Point t_point2;
		c_MoveToWithTweenAction t_lastAction=null;
		if(t_dragStartWithTap)
		{
			t_lastAction=p_doTapAt(t_dragPoints.p_Get2(0).m_x,t_dragPoints.p_Get2(0).m_y,false);
		}
		c_MoveToWithTweenAction t_moveAction=null;
		for(int t_i=1;t_i<t_dragPoints.p_Size();t_i=t_i+1)
		{
			t_point1=t_dragPoints.p_Get2(t_i-1);
			t_point2=t_dragPoints.p_Get2(t_i);
			t_distance=bb_utilities.g_distanceBetween(t_point1.m_x,t_point1.m_y,t_point2.m_x,t_point2.m_y);
			// Travel time scales with distance: for device height 1000 the divisor is 0.25, so a
			// 400-pixel segment takes 1600.
			t_timeToTravel=(int)(t_distance/(bb_app.g_DeviceHeight()*0.00025f));
			t_moveAction=(new c_MoveToWithTweenAction()).m_MoveToWithTweenAction_new(t_point2.m_x,t_point2.m_y,t_timeToTravel,null,0);
			// Without a tap, the first segment starts at the first point and runs directly. Later
			// segments, and the first one after a tap, are chained after the previous action.
			if(t_i==1 && t_lastAction==null)
			{
				p_setPosition(t_point1.m_x,t_point1.m_y);
				p_addAction(t_moveAction);
			}
			if(t_lastAction!=null)
			{
				t_lastAction.p_setNextAction(t_moveAction,this);
			}
			t_lastAction=t_moveAction;
		}
		t_lastAction.p_setNextAction((new c_TimerAction()).m_TimerAction_new(500,1,this,false),this);
	}
	/**
	 * Called when the drag's trailing timer completes.
	 */
	public final void p_onActionComplete(c_Action t_action,c_Node2d t_source)
	{
		if(m_isDragRepeating==true)
		{
			p_doDrag(m_points,m_dragWithTap,true);
		}else
		{
			m_tutorialLayer.p_hideHand();
		}
	}	
}
