package com.valritor.crosswords;

/**
 * String-keyed map of grid tiles: a binary search tree of c_Node10 ordered by p_Compare (not
 * balanced).
 */
abstract class c_Map9{
	c_Node10 m_root;
	public final c_Map9 m_Map_new(){
		return this;
	}
	public abstract int p_Compare(String t_lhs,String t_rhs);
	public final void p_Clear(){
		// The whole tree is dropped at once; lookups then find nothing.
		m_root=null;
	}
	/**
	 * The tile under the key, or null when there is none.
	 */
	public final c_GridTile p_Get(String t_key){
		c_Node10 t_node=m_root;
		while(t_node!=null){
			int t_cmp=p_Compare(t_key,t_node.m_key);
			// A key equal under p_Compare is a match, even if the strings differ.
			if(t_cmp==0) return t_node.m_value;
			t_node=t_cmp<0 ? t_node.m_left : t_node.m_right;
		}
		return null;
	}
	/**
	 * Replaces the value of an existing key (returning false) or adds the key (returning true).
	 */
	public final boolean p_Set10(String t_key,c_GridTile t_value){
		c_Node10 t_parent=null;
		c_Node10 t_node=m_root;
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
		// New keys always end up as leaves; nothing rebalances the tree.
		t_node=new c_Node10().m_Node_new(t_key,t_value,0,t_parent);
		if(t_parent==null){
			m_root=t_node;
		}else if(t_cmp<0){
			t_parent.m_left=t_node;
		}else{
			t_parent.m_right=t_node;
		}
		return true;
	}
}
