package com.valritor.crosswords;

interface c_ITutorialCallback{
	public void p_onCalloutClosed();
}
