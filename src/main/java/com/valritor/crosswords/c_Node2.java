/*
 * A node of a doubly linked list of JSON data items that holds its successor, its predecessor and
 * its data.
 */
package com.valritor.crosswords;

class c_Node2
{
	c_Node2 m__succ;
	c_Node2 m__pred;
	c_JSONDataItem m__data;

	public c_Node2()
	{
		m__succ = null;
		m__pred = null;
		m__data = null;
	}

	public final c_Node2 m_Node_new(c_Node2 t_succ,c_Node2 t_pred,c_JSONDataItem t_data)
	{
		// Both neighbours are dereferenced to splice this node in between them, so neither may be
		// null.
		this.m__succ = t_succ;
		this.m__pred = t_pred;
		this.m__succ.m__pred = this;
		this.m__pred.m__succ = this;
		this.m__data = t_data;
		return this;
	}

	public c_Node2 m_Node_new2()
	{
		return this;
	}
}
