package com.valritor.crosswords;

/**
 * Node of the circular c_List2 of particles.
 */
class c_Node9
{
	c_Node9 m__succ;
	c_Node9 m__pred;
	c_Particle m__data;

	public c_Node9()
	{
		m__succ = null;
		m__pred = null;
		m__data = null;
	}

	public final c_Node9 m_Node_new(c_Node9 t_succ,c_Node9 t_pred,c_Particle t_data)
	{
		// Splices this node between pred and succ.
		this.m__succ = t_succ;
		this.m__pred = t_pred;
		// t_succ and t_pred must not be null, or a NullPointerException is thrown.
		this.m__succ.m__pred = this;
		this.m__pred.m__succ = this;
		this.m__data = t_data;
		return this;
	}

	public c_Node9 m_Node_new2()
	{
		return this;
	}

	/**
	 * Unlinks this node: its neighbours are joined to each other.
	 */
	public final void p_Remove5()
	{
		// The node keeps its own links; only its neighbours stop pointing at it.
		this.m__succ.m__pred = this.m__pred;
		this.m__pred.m__succ = this.m__succ;
	}
}
