/*
 * Told when an action ends, with the node it ran on.
 */
package com.valritor.crosswords;

interface c_IActionCallback{
	public void p_onActionComplete(c_Action t_action,c_Node2d t_node);
}
