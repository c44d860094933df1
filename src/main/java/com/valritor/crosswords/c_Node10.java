/*
 * Holds one entry of a string-keyed tree of grid tiles: its key, its value, a colour value, and
 * its left, right and parent links. m_Node_new sets all of these except the child links.
 */
package com.valritor.crosswords;

class c_Node10
{
	String m_key;
	c_Node10 m_right;
	c_Node10 m_left;
	c_GridTile m_value;
	int m_color;
	c_Node10 m_parent;

	public c_Node10()
	{
		m_key = "";
		m_right = null;
		m_left = null;
		m_value = null;
		m_color = 0;
		m_parent = null;
	}

	public final c_Node10 m_Node_new(String t_key,c_GridTile t_value,int t_color,c_Node10 t_parent)
	{
		this.m_key = t_key;
		this.m_value = t_value;
		this.m_color = t_color;
		this.m_parent = t_parent;
		return this;
	}

	public c_Node10 m_Node_new2()
	{
		return this;
	}
}
