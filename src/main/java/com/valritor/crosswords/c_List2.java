/*
 * Linked list of particles around a sentinel head node. Removal compares by identity and drops
 * every matching node.
 */
package com.valritor.crosswords;

class c_List2{
	c_Node9 m__head=new c_HeadNode2().m_HeadNode_new();

	public final c_Node9 p_AddLast2(c_Particle data){
		return(new c_Node9()).m_Node_new(m__head,m__head.m__pred,data);
	}
	public final c_List2 m_List_new2(c_Particle[] data){
		for(int i=0;i<bb_std_lang.length(data);i=i+1){
			c_Particle t=data[i];
			p_AddLast2(t);
		}
		return this;
	}

	/**
	 * The successor is read before the current node is unlinked, so the walk goes on after a
	 * removal. The result is always 0.
	 */
	public final int p_RemoveEach2(c_Particle value){
		c_Node9 node=m__head.m__succ;
		while(node!=m__head){
			c_Node9 tnode=node.m__succ;
			if(p_Equals7(node.m__data,value)){
				node.p_Remove5();
			}
			node=tnode;
		}
		return 0;
	}
	public final void p_Remove4(c_Particle value){
		p_RemoveEach2(value);
	}
	public final c_List2 m_List_new(){
		return this;
	}
	public final boolean p_Equals7(c_Particle lhs,c_Particle rhs){
		return lhs==rhs;
	}
}
