/*
 * Walks a linked chain of c_Node11, returning each node's m_value and advancing through p_NextNode
 * until the node is null.
 */
package com.valritor.crosswords;

class c_ValueEnumerator {
	c_Node11 m_node=null;
	public final c_ValueEnumerator m_ValueEnumerator_new(c_Node11 t_node) {
		this.m_node = t_node;
		return this;
	}
	public final boolean p_HasNext() {
		return this.m_node != null;
	}
	public final c_AnswerContainer p_NextObject() {
		c_AnswerContainer t_t = this.m_node.m_value;
		this.m_node = this.m_node.p_NextNode();
		return t_t;
	}
	/**
	 * Leaves m_node null, so p_HasNext is false from the start.
	 */
	public final c_ValueEnumerator m_ValueEnumerator_new2() {
		return this;
	}
}
