package com.valritor.crosswords;

/**
 * A node of the scene tree. Its position is where its anchor point (fractions of its size, 0.5/0.5
 * by default) sits in the parent's space, whose origin is the parent's top-left corner; the
 * angle (degrees) turns the node about that point. Children are kept in z order, lowest first,
 * and drawn in that order. The actions added to a node run once a frame while the node is in the
 * active scene's tree. The base never calls its own overridable setters from its constructor,
 * setAnchorPoint or setSize, because subclasses override them and are not ready then.
 */
class c_Node2d{
	float m__x=0.0f;
	float m__y=0.0f;
	float m__width=0.0f;
	float m__height=0.0f;
	float m__anchorX=0.5f;
	float m__anchorY=0.5f;
	float m__angle=0.0f;
	float m__alpha=1.0f;
	boolean m__visible=true;
	int m__zOrder=0;
	c_Scene m__scene=null;
	c_Node2d m_parent=null;
	c_ArrayList6 m_children=(new c_ArrayList6()).m_ArrayList_new();
	java.util.ArrayList<c_Action> m__actions=new java.util.ArrayList<c_Action>();
	/**
	 * Speed in pixels per second, moved by c_AccelerateAction.
	 */
	c_Point m_speed=(new c_Point()).m_Point_new();
	public c_Node2d(){
	}
	public final c_Node2d m_Node2d_new(){
		return this;
	}
	public final float p_x(){
		return m__x;
	}
	public final float p_y(){
		return m__y;
	}
	public final float p_width(){
		return m__width;
	}
	public final float p_height(){
		return m__height;
	}
	public final float p_anchorX(){
		return m__anchorX;
	}
	public final float p_anchorY(){
		return m__anchorY;
	}
	public final float p_angle(){
		return m__angle;
	}
	public final float p_alpha(){
		return m__alpha;
	}
	public final boolean p_visible(){
		return m__visible;
	}
	public final c_Scene p_scene(){
		return m__scene;
	}
	/**
	 * Edges and centre in the parent's space, rotation not counted.
	 */
	public final float p_left(){
		// For example, x 300, width 100 and anchor 0.5 give left 250 and right 350.
		return m__x-m__width*m__anchorX;
	}
	public final float p_right(){
		return p_left()+m__width;
	}
	public final float p_top(){
		return m__y-m__height*m__anchorY;
	}
	public final float p_bottom(){
		return p_top()+m__height;
	}
	public final float p_centerX(){
		return p_left()+m__width*0.5f;
	}
	public final float p_centerY(){
		return p_top()+m__height*0.5f;
	}
	public void p_setPosition(float t_x,float t_y){
		m__x=t_x;
		m__y=t_y;
	}
	/**
	 * The node moves so that the new anchor point lands on its position.
	 */
	public void p_setAnchorPoint(float t_x,float t_y){
		m__anchorX=t_x;
		m__anchorY=t_y;
	}
	public void p_setAngle(float t_angle){
		m__angle=t_angle;
	}
	public void p_visible2(boolean t_visible){
		m__visible=t_visible;
	}
	public void p_setAlpha(float t_alpha,boolean t_toChildren){
		m__alpha=t_alpha;
		if(t_toChildren){
			for(int t_i=0;t_i<m_children.p_Size();t_i=t_i+1){
				m_children.p_Get2(t_i).p_setAlpha(t_alpha,true);
			}
		}
	}
	/**
	 * A plain node has nothing to tint; sprites, labels and shapes override this.
	 */
	public void p_setColor2(int[] t_color){
	}
	/**
	 * With t_scaleChildren the children are resized by the same ratios (and so on down), with
	 * t_repositionChildren their positions are; e.g. halving the width halves both for a child.
	 * From a size of 0 nothing can be scaled, so the children are left as they are.
	 */
	public void p_setSize(float t_width,float t_height,boolean t_scaleChildren,boolean t_repositionChildren){
		// Ratios of the new size to the old; e.g. 200 to 100 gives 0.5.
		float t_rx=m__width!=0.0f?t_width/m__width:1.0f;
		float t_ry=m__height!=0.0f?t_height/m__height:1.0f;
		m__width=t_width;
		m__height=t_height;
		if(t_scaleChildren || t_repositionChildren){
			for(int t_i=0;t_i<m_children.p_Size();t_i=t_i+1){
				c_Node2d t_c=m_children.p_Get2(t_i);
				if(t_repositionChildren){
					// Positions are scaled about the parent's top-left corner, the origin of its
					// space.
					t_c.p_setPosition(t_c.m__x*t_rx,t_c.m__y*t_ry);
				}
				if(t_scaleChildren){
					// The same flags are passed on, so the whole subtree follows.
					t_c.p_setSize(t_c.m__width*t_rx,t_c.m__height*t_ry,t_scaleChildren,t_repositionChildren);
				}
			}
		}
	}
	public final void p_resizeBy2(float t_factor,boolean t_scaleChildren,boolean t_repositionChildren){
		p_setSize(m__width*t_factor,m__height*t_factor,t_scaleChildren,t_repositionChildren);
	}
	public void p_setScene(c_Scene t_scene){
		m__scene=t_scene;
		for(int t_i=0;t_i<m_children.p_Size();t_i=t_i+1){
			m_children.p_Get2(t_i).p_setScene(t_scene);
		}
	}
	/**
	 * Keeps the node's own z order (0 unless set).
	 */
	public final void p_addChild(c_Node2d t_node){
		p_addChild2(t_node,t_node.m__zOrder);
	}
	/**
	 * The child goes after every child of the same or lower z order. It gets this node's scene,
	 * when there is one already.
	 */
	public final void p_addChild2(c_Node2d t_node,int t_z){
		t_node.m__zOrder=t_z;
		t_node.m_parent=this;
		// Added at the end, then shifted down past higher z orders, which keeps the children
		// sorted by z.
		m_children.p_Add4(t_node);
		Object[] t_e=m_children.m_elements;
		int t_i=m_children.m_size-1;
		// Strictly greater, so a child with the same z order goes after those already there, in
		// the order they were added.
		while(t_i>0 && ((c_Node2d)t_e[t_i-1]).m__zOrder>t_z){
			t_e[t_i]=t_e[t_i-1];
			t_i-=1;
		}
		t_e[t_i]=t_node;
		// Without a scene here, the child gets one later when p_setScene reaches this node.
		if(m__scene!=null){
			t_node.p_setScene(m__scene);
		}
	}
	public final void p_removeChild(c_Node2d t_node){
		Object[] t_e=m_children.m_elements;
		for(int t_i=0;t_i<m_children.m_size;t_i=t_i+1){
			if(t_e[t_i]==t_node){
				for(int t_j=t_i;t_j<m_children.m_size-1;t_j=t_j+1){
					t_e[t_j]=t_e[t_j+1];
				}
				m_children.m_size-=1;
				// The freed slot is emptied so the array holds no reference to the removed child.
				t_e[m_children.m_size]=null;
				// Raised because the list is changed here without going through its own methods.
				m_children.m_modCount+=1;
				// A node that is not a child is ignored.
				t_node.m_parent=null;
				return;
			}
		}
	}
	public final void p_removeAllChildren(){
		for(int t_i=0;t_i<m_children.p_Size();t_i=t_i+1){
			// The children keep their scene; only the parent link is cleared.
			m_children.p_Get2(t_i).m_parent=null;
		}
		m_children=(new c_ArrayList6()).m_ArrayList_new();
	}
	/**
	 * A node that has a parent is moved to its new place among its siblings.
	 */
	public final void p_setZOrder(int t_z){
		m__zOrder=t_z;
		c_Node2d t_parent=m_parent;
		if(t_parent!=null){
			// Removing and adding again re-sorts the node; it lands after siblings of equal z
			// order.
			t_parent.p_removeChild(this);
			t_parent.p_addChild2(this,t_z);
		}
	}
	/**
	 * A screen point (a touch) in this node's space, whose origin is its top-left corner. The
	 * scene at the root adds its viewport's offset, as it does when it draws.
	 */
	public final c_Point p_toLocal(float t_x,float t_y){
		c_Point t_p=null;
		if(m_parent!=null){
			t_p=m_parent.p_toLocal(t_x,t_y);
		}else{
			t_p=(new c_Point()).m_Point_new2(t_x,t_y);
			// Only the scene at the root gets the viewport offset.
			if(m__scene==this && m__scene.m_viewport!=null){
				t_p.m_x+=m__scene.m_viewport.p_x();
				t_p.m_y+=m__scene.m_viewport.p_y();
			}
		}
		// Relative to the anchor point, rotated back by the angle, then shifted so the origin is
		// the top-left corner. E.g. angle 0, x 300, width 100, anchor 0.5: screen x 300 gives
		// local x 50.
		float t_dx=t_p.m_x-m__x;
		float t_dy=t_p.m_y-m__y;
		double t_a=Math.toRadians(m__angle);
		float t_cos=(float)Math.cos(t_a);
		float t_sin=(float)Math.sin(t_a);
		// This is the inverse of the rotation that p_toScene applies.
		t_p.m_x=t_cos*t_dx-t_sin*t_dy+m__width*m__anchorX;
		t_p.m_y=t_sin*t_dx+t_cos*t_dy+m__height*m__anchorY;
		return t_p;
	}
	/**
	 * A point of this node's space in the space of the tree's root (the scene), as drawn.
	 */
	public final c_Point p_toScene(float t_x,float t_y){
		c_Point t_p=(new c_Point()).m_Point_new2(t_x,t_y);
		c_Node2d t_n=this;
		// Stops at the root, so the root's own position and the viewport are not applied.
		while(t_n.m_parent!=null){
			float t_dx=t_p.m_x-t_n.m__width*t_n.m__anchorX;
			float t_dy=t_p.m_y-t_n.m__height*t_n.m__anchorY;
			double t_a=Math.toRadians(t_n.m__angle);
			float t_cos=(float)Math.cos(t_a);
			float t_sin=(float)Math.sin(t_a);
			t_p.m_x=t_cos*t_dx+t_sin*t_dy+t_n.m__x;
			t_p.m_y=-t_sin*t_dx+t_cos*t_dy+t_n.m__y;
			t_n=t_n.m_parent;
		}
		return t_p;
	}
	public final boolean p_containsPoint(float t_x,float t_y){
		return p_containsPoint2(t_x,t_y,0.0f,0.0f);
	}
	/**
	 * The node's rectangle widened by the margins on each side.
	 */
	public final boolean p_containsPoint2(float t_x,float t_y,float t_marginX,float t_marginY){
		c_Point t_p=p_toLocal(t_x,t_y);
		// Inclusive bounds, tested in the node's own space, so rotated nodes are tested by their
		// rotated rectangle.
		return t_p.m_x>=-t_marginX && t_p.m_x<=m__width+t_marginX && t_p.m_y>=-t_marginY && t_p.m_y<=m__height+t_marginY;
	}
	public void p_draw(){
		if(!m__visible){
			return;
		}
		bb_graphics.g_PushMatrix();
		float t_alpha=bb_graphics.g_GetAlpha();
		// The node's alpha replaces the current alpha rather than multiplying it; the previous
		// alpha is restored after the children are drawn.
		bb_graphics.g_SetAlpha(m__alpha);
		bb_graphics.g_Translate(m__x,m__y);
		bb_graphics.g_Rotate(m__angle);
		// After moving to the position and rotating, this shift puts the origin at the top-left
		// corner, so children draw in the node's space.
		bb_graphics.g_Translate(-m__width*m__anchorX,-m__height*m__anchorY);
		for(int t_i=0;t_i<m_children.p_Size();t_i=t_i+1){
			m_children.p_Get2(t_i).p_draw();
		}
		bb_graphics.g_SetAlpha(t_alpha);
		bb_graphics.g_PopMatrix();
	}
	/**
	 * Starts the action on this node (from the node's state now); an action already running on a
	 * node, this one included, starts over here.
	 */
	public final void p_addAction(c_Action t_action){
		if(t_action.m_node!=null){
			// Detached from its old node first, so an action is never held by two nodes.
			t_action.m_node.p_removeAction(t_action);
		}
		t_action.m_node=this;
		t_action.m_isDead=false;
		m__actions.add(t_action);
		// Called after registration, so the action sees itself as running on this node.
		t_action.p_onActivated(this);
	}
	public final void p_removeAction(c_Action t_action){
		if(t_action!=null && t_action.m_node==this){
			m__actions.remove(t_action);
			t_action.m_node=null;
			t_action.m_isDead=true;
		}
	}
	public final void p_removeAllActions(){
		for(int t_i=0;t_i<m__actions.size();t_i=t_i+1){
			c_Action t_a=m__actions.get(t_i);
			// Detached and marked dead, so a p_updateActions loop already running skips these
			// actions.
			t_a.m_node=null;
			t_a.m_isDead=true;
		}
		m__actions.clear();
	}
	public final boolean p_hasAction(c_Action t_action){
		return t_action!=null && t_action.m_node==this;
	}
	/**
	 * One frame of t_dt milliseconds for this node's actions, then for its children's. Each
	 * action steps, then says whether it is done; a done action is dropped unless its callback
	 * added it again. Actions and children added or removed meanwhile are seen next frame.
	 */
	public final void p_updateActions(int t_dt){
		if(m__actions.size()>0){
			// Works on a copy, so actions added or removed during a step do not disturb this loop.
			c_Action[] t_actions=m__actions.toArray(new c_Action[0]);
			for(int t_i=0;t_i<t_actions.length;t_i=t_i+1){
				c_Action t_a=t_actions[t_i];
				// Skips an action that an earlier action this frame removed or moved to another
				// node.
				if(t_a.m_node!=this){
					continue;
				}
				t_a.p_doStep(this,t_dt);
				// The step itself may have removed the action.
				if(t_a.m_node!=this){
					continue;
				}
				// Marked before asking; p_addAction clears the mark when the callback re-adds it.
				t_a.m_isDead=true;
				boolean t_done=t_a.p_isDone(this,t_dt);
				// The done check may have removed the action or moved it to another node.
				if(t_a.m_node==this){
					if(t_done && t_a.m_isDead){
						p_removeAction(t_a);
					}else{
						// Kept when it is not done or when its callback added it again.
						t_a.m_isDead=false;
					}
				}
			}
		}
		int t_n=m_children.p_Size();
		if(t_n>0){
			// Works on a copy of the children list, for the same reason as with the actions.
			c_Node2d[] t_children=new c_Node2d[t_n];
			for(int t_i=0;t_i<t_n;t_i=t_i+1){
				t_children[t_i]=m_children.p_Get2(t_i);
			}
			for(int t_i=0;t_i<t_n;t_i=t_i+1){
				// Skips children removed during this frame.
				if(t_children[t_i].m_parent==this){
					t_children[t_i].p_updateActions(t_dt);
				}
			}
		}
	}
}
