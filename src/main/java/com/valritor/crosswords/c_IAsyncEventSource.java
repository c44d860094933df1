package com.valritor.crosswords;

/**
 * Something that completes asynchronously; while registered with bb_asyncevent it is polled once a
 * frame and reports its completion from there, on the game thread.
 */
interface c_IAsyncEventSource{
	/**
	 * Must do nothing until complete; c_HttpRequest returns early until it is done.
	 */
	void p_UpdateAsyncEvents();
}
