/*
 * A node of an int-keyed tree that holds answer containers. It has the same links and colour
 * value, and uses the same walks for subtree size and in-order successor as the string-keyed node.
 */
package com.valritor.crosswords;

class c_Node11
{
	int m_key;
	c_Node11 m_right;
	c_Node11 m_left;
	c_AnswerContainer m_value;
	int m_color;
	c_Node11 m_parent;

	public c_Node11()
	{
		m_key = 0;
		m_right = null;
		m_left = null;
		m_value = null;
		m_color = 0;
		m_parent = null;
	}

	public final c_Node11 m_Node_new(int t_key,c_AnswerContainer t_value,int t_color,c_Node11 t_parent)
	{
		this.m_key = t_key;
		this.m_value = t_value;
		this.m_color = t_color;
		this.m_parent = t_parent;
		return this;
	}

	/**
	 * For example, a leaf called with t_n = 0 returns 1, and a node with two leaf children returns
	 * 3.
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
	 * Returns null when this node holds the largest key in the tree.
	 */
	public final c_Node11 p_NextNode()
	{
		c_Node11 t_t = null;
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
		c_Node11 t_p = t_t.m_parent;
		while ((t_p != null) && (t_t == t_p.m_right))
		{
			t_t = t_p;
			t_p = t_p.m_parent;
		}
		return t_p;
	}

	public c_Node11 m_Node_new2()
	{
		return this;
	}
}
