/*
 * Doubly linked list of JSON data items built around a sentinel head created in the constructor.
 * p_AddLast links each new node between the head's predecessor and the head, and p_Count walks
 * successors until it comes back to the head.
 */
package com.valritor.crosswords;

class c_List{
	c_Node2 m__head;
	public c_List(){
		m__head = new c_HeadNode().m_HeadNode_new();
	}
	public final c_Node2 p_AddLast(c_JSONDataItem data){
		return(new c_Node2()).m_Node_new(m__head,m__head.m__pred,data);
	}

	public final c_List m_List_new2(c_JSONDataItem[] data){
		for(int i=0;i<bb_std_lang.length(data);i=i+1){
			c_JSONDataItem t=data[i];
			p_AddLast(t);
		}
		return this;
	}
	public final c_Enumerator p_ObjectEnumerator(){
		return new c_Enumerator().m_Enumerator_new(this);
	}
	public final int p_Count(){
		int n=0;
		c_Node2 node=m__head.m__succ;
		while(node!=m__head){
			node=node.m__succ;
			n+=1;
		}
		return n;
	}
	public final c_List m_List_new(){
		return this;
	}
}
