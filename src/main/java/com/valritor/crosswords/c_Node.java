/*
 * A node of a binary tree keyed by strings that holds JSON data items. Each node links to its left
 * child, right child and parent, and also stores a colour value. p_Count2 adds up the size of a
 * subtree, and p_NextNode steps to the next node in key order.
 */
package com.valritor.crosswords;

class c_Node
{
	String m_key;
	c_Node m_right;
	c_Node m_left;
	c_JSONDataItem m_value;
	int m_color;
	c_Node m_parent;

	public c_Node()
	{
		m_key = "";
		m_right = null;
		m_left = null;
		m_value = null;
		m_color = 0;
		m_parent = null;
	}

	public final c_Node m_Node_new(String t_key,c_JSONDataItem t_value,int t_color,c_Node t_parent)
	{
		this.m_key = t_key;
		this.m_value = t_value;
		this.m_color = t_color;
		this.m_parent = t_parent;
		return this;
	}

	/**
	 * Returns t_n plus the number of nodes in this subtree, adding up through both children in
	 * turn.
	 */
	public final int p_Count2(int t_n)
	{
		if (this.m_left != null)
		{
			t_n = this.m_left.p_Count2(t_n);
		}
		if (this.m_right != null)
		{
			t_n = this.m_right.p_Count2(t_n);
		}
		return t_n + 1;
	}

	/**
	 * Goes to the leftmost node of the right subtree if there is one. Otherwise it climbs until it
	 * arrives from a left child, and returns null after the last node.
	 */
	public final c_Node p_NextNode()
	{
		c_Node t_t = null;
		if (this.m_right != null)
		{
			t_t = this.m_right;
			while (t_t.m_left != null)
			{
				t_t = t_t.m_left;
			}
			return t_t;
		}
		t_t = this;
		c_Node t_p = t_t.m_parent;
		while ((t_p != null) && (t_t == t_p.m_right))
		{
			t_t = t_p;
			t_p = t_p.m_parent;
		}
		return t_p;
	}

	public final String p_Key()
	{
		return this.m_key;
	}

	public final c_JSONDataItem p_Value()
	{
		return this.m_value;
	}

	public c_Node m_Node_new2()
	{
		return this;
	}
}
