package com.valritor.crosswords;

/**
 * What the engine tells the game: c_GameDelegate overrides each of these. Events follow Monkey's
 * numbering: 1 down, 2 up for keys; 1 down, 2 move, 3 up for touches.
 */
abstract class BBGameDelegate{
	/**
	 * Called once, from onCreate, before the first frame.
	 */
	public abstract void StartGame();
	public abstract void SuspendGame();
	public abstract void ResumeGame();
	public abstract void UpdateGame();
	public abstract void RenderGame();
	/**
	 * data is the key code, such as 416 for the back key.
	 */
	public abstract void KeyEvent( int event,int data );
	/**
	 * data is the pointer id; x and y are in view pixels.
	 */
	public abstract void TouchEvent( int event,int data,float x,float y );
}
