/*
 * Head node of a list: its successor and predecessor both point to itself, so an empty list links
 * back to its head.
 */
package com.valritor.crosswords;

//////////////////////////////////////////////////////////////////// 
// class c_HeadNode
//////////////////////////////////////////////////////////////////// 
class c_HeadNode extends c_Node2
{
	public final c_HeadNode m_HeadNode_new()
	{
		super.m_Node_new2();
		m__succ=this;
		m__pred=this;
		return this;
	}
}
