/*
 * The scene that puzzle parts report to: the can-checks ask whether letters may be added or
 * removed, and focus changes, solved words, help and locking pass through it.
 */
package com.valritor.crosswords;

interface c_IPuzzleScene{
	public boolean p_canAddLetters(String t_letters);
	public void p_addLetters(String t_letters);
	public boolean p_canRemoveLetters(String t_letters);
	public boolean p_removeLetters(String t_letters,c_Node2d t_sender);
	public void p_onWordFocusChanged(c_WordData t_newWordFocus,c_Node2d t_sender);
	public void p_onWordSolved(c_WordData t_wordData);
	public void p_showHelpDialog();
	public void p_lockPuzzleAreas(boolean t_locked);
}
