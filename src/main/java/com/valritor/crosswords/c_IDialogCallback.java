package com.valritor.crosswords;

/**
 * Hears a dialog's buttons (index -1 for its close cross or back) and dims or undims what is
 * behind it as it opens or closes.
 */
interface c_IDialogCallback{
	public void p_onButtonPressed(c_Popup t_dialog,int t_index);
	public void p_showDialogShade(boolean t_show);
}
