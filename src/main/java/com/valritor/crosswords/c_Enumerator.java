package com.valritor.crosswords;

/**
 * Walks a c_List from its first node to its last, stopping at the head sentinel.
 */
class c_Enumerator{
	c_List m__list;
	c_Node2 m__curr;
	public final c_Enumerator m_Enumerator_new(c_List t_list){
		m__list=t_list;
		m__curr=t_list.m__head.m__succ;
		return this;
	}
	public final boolean p_HasNext(){
		return m__curr!=m__list.m__head;
	}
	public final c_JSONDataItem p_NextObject(){
		// There is no end check here: call only after p_HasNext returns true.
		c_JSONDataItem t_data=m__curr.m__data;
		m__curr=m__curr.m__succ;
		return t_data;
	}
}
