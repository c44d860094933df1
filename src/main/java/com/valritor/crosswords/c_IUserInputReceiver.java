package com.valritor.crosswords;

/**
 * Takes this frame's input; true when it used it.
 */
interface c_IUserInputReceiver{
	public boolean p_receiveInput();
}
