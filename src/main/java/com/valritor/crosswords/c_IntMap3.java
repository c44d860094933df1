package com.valritor.crosswords;

/**
 * Int-keyed map of answer containers: a binary search tree of c_Node11 ordered by key (not
 * balanced), so p_Values walks the answers in key order.
 */
class c_IntMap3{
	/**
	 * Not balanced: keys added in rising order form a chain, so lookups grow linear.
	 */
	c_Node11 m_root;
	public final c_IntMap3 m_IntMap_new(){
		return this;
	}
	public final int p_Compare(int t_lhs,int t_rhs){
		return t_lhs<t_rhs ? -1 : (t_lhs>t_rhs ? 1 : 0);
	}
	public final void p_Clear(){
		// Drops the whole tree at once; no node is visited.
		m_root=null;
	}
	public final int p_Count(){
		return m_root!=null ? m_root.p_Count2(0) : 0;
	}
	/**
	 * The value under the key, or null when there is none.
	 */
	public final c_AnswerContainer p_Get2(int t_key){
		c_Node11 t_node=m_root;
		while(t_node!=null){
			int t_cmp=p_Compare(t_key,t_node.m_key);
			if(t_cmp==0) return t_node.m_value;
			t_node=t_cmp<0 ? t_node.m_left : t_node.m_right;
		}
		return null;
	}
	/**
	 * Replaces the value of an existing key (returning false) or adds the key (returning true).
	 */
	public final boolean p_Set9(int t_key,c_AnswerContainer t_value){
		c_Node11 t_parent=null;
		c_Node11 t_node=m_root;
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
		t_node=new c_Node11().m_Node_new(t_key,t_value,0,t_parent);
		if(t_parent==null){
			m_root=t_node;
		}else if(t_cmp<0){
			t_parent.m_left=t_node;
		}else{
			t_parent.m_right=t_node;
		}
		return true;
	}
	public final c_Node11 p_FirstNode(){
		// The leftmost node holds the smallest key; null when the map is empty.
		c_Node11 t_node=m_root;
		if(t_node!=null){
			while(t_node.m_left!=null) t_node=t_node.m_left;
		}
		return t_node;
	}
	public final c_MapValues p_Values(){
		return new c_MapValues().m_MapValues_new(this);
	}

	/**
	 * The map's values as something to enumerate; it reads the map when enumerated.
	 */
	static class c_MapValues{
		c_IntMap3 m_map;
		public final c_MapValues m_MapValues_new(c_IntMap3 t_map){
			m_map=t_map;
			return this;
		}
		public final c_ValueEnumerator p_ObjectEnumerator(){
			return new c_ValueEnumerator().m_ValueEnumerator_new(m_map.p_FirstNode());
		}
	}
}
