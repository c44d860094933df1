package com.valritor.crosswords;

/**
 * String-keyed map of JSON items: a binary search tree of c_Node ordered by p_Compare (not
 * balanced), walked in key order from p_FirstNode with c_Node.p_NextNode.
 */
abstract class c_Map{
	c_Node m_root;
	public final c_Map m_Map_new(){
		return this;
	}
	public abstract int p_Compare(String t_lhs,String t_rhs);
	public final c_Node p_FindNode(String t_key){
		c_Node t_node=m_root;
		while(t_node!=null){
			int t_cmp=p_Compare(t_key,t_node.m_key);
			if(t_cmp==0) return t_node;
			// Smaller keys go left and larger keys go right, as told by p_Compare.
			t_node=t_cmp<0 ? t_node.m_left : t_node.m_right;
		}
		return null;
	}
	public final boolean p_Contains(String t_key){
		return p_FindNode(t_key)!=null;
	}
	/**
	 * The value under the key, or null when there is none.
	 */
	public final c_JSONDataItem p_Get(String t_key){
		c_Node t_node=p_FindNode(t_key);
		return t_node!=null ? t_node.m_value : null;
	}
	/**
	 * Replaces the value of an existing key (returning false) or adds the key (returning true).
	 */
	public final boolean p_Set(String t_key,c_JSONDataItem t_value){
		c_Node t_parent=null;
		c_Node t_node=m_root;
		// Keeps the last comparison, which tells on which side of t_parent the new node goes.
		int t_cmp=0;
		while(t_node!=null){
			t_cmp=p_Compare(t_key,t_node.m_key);
			if(t_cmp==0){
				t_node.m_value=t_value;
				return false;
			}
			t_parent=t_node;
			t_node=t_cmp<0 ? t_node.m_left : t_node.m_right;
		}
		// The parent link set here is what p_NextNode and p_Remove walk.
		t_node=new c_Node().m_Node_new(t_key,t_value,0,t_parent);
		if(t_parent==null){
			m_root=t_node;
		}else if(t_cmp<0){
			t_parent.m_left=t_node;
		}else{
			t_parent.m_right=t_node;
		}
		return true;
	}
	/**
	 * Removes the key; returns 1 if it was there, else 0.
	 */
	public final int p_Remove(String t_key){
		c_Node t_node=p_FindNode(t_key);
		if(t_node==null) return 0;
		if(t_node.m_left!=null && t_node.m_right!=null){
			// Two children: the in-order successor (which has no left child) moves up into this
			// node, and the successor's own node is the one unlinked.
			c_Node t_next=t_node.p_NextNode();
			// After this copy the node to unlink has at most one child.
			t_node.m_key=t_next.m_key;
			t_node.m_value=t_next.m_value;
			t_node=t_next;
		}
		c_Node t_child=t_node.m_left!=null ? t_node.m_left : t_node.m_right;
		// The only child, or null, takes the unlinked node's place under its parent.
		if(t_child!=null) t_child.m_parent=t_node.m_parent;
		if(t_node.m_parent==null){
			m_root=t_child;
		}else if(t_node==t_node.m_parent.m_left){
			t_node.m_parent.m_left=t_child;
		}else{
			t_node.m_parent.m_right=t_child;
		}
		return 1;
	}
	/**
	 * The node of the smallest key, or null when the map is empty.
	 */
	public final c_Node p_FirstNode(){
		c_Node t_node=m_root;
		if(t_node!=null){
			while(t_node.m_left!=null) t_node=t_node.m_left;
		}
		return t_node;
	}
}
