package com.valritor.crosswords;

/**
 * The app: it runs the active scene, handing it the input and running its actions each update
 * and drawing it each render. The back key is kept until a scene takes it (p_isBackPressed)
 * instead of ending the app; p_exitApp ends it.
 */
class c_MainActivity extends c_App{
	boolean m__backPressed=false;
	int m__lastUpdateMs=0;
	public c_MainActivity(){
	}
	public final c_MainActivity m_MainActivity_new(){
		super.m_App_new();
		return this;
	}
	/**
	 * Makes the sound manager with the saved sound and music switches, sets the drag threshold
	 * (1% of the screen height) and the update rate.
	 */
	public int p_OnCreate(){
		bb_director.g_soundManager=(new c_SoundManager()).m_SoundManager_new();
		bb_director.g_soundManager.m__soundEnabled=bb_director.g_sharedPreferences.p_GetItem5("sound_enabled",true);
		bb_director.g_soundManager.m__musicEnabled=bb_director.g_sharedPreferences.p_GetItem5("music_enabled",true);
		// For example, on a 1920-pixel-high screen a drag must pass 19.2 pixels.
		bb_director.g_scrollThreshold=(float)bb_app.g_DeviceHeight()*0.01f;
		bb_app.g_SetUpdateRate(bb_director.g_NORMAL_FPS);
		m__lastUpdateMs=bb_app.g_Millisecs();
		return 0;
	}
	/**
	 * Async events first, then the input to the active scene, then the actions of the scene that
	 * is active after it. A back press nobody took is dropped at the end of the update.
	 */
	public int p_OnUpdate(){
		int t_now=bb_app.g_Millisecs();
		// Time since the previous update; the first update counts from p_OnCreate.
		int t_dt=t_now-m__lastUpdateMs;
		m__lastUpdateMs=t_now;
		bb_asyncevent.g_UpdateAsyncEvents();
		if(bb_director.g_activeScene!=null){
			bb_director.g_activeScene.p_receiveInput();
		}
		// The scene is read again because the input step may have changed the active scene.
		if(bb_director.g_activeScene!=null){
			bb_director.g_activeScene.p_updateActions(t_dt);
		}
		// Cleared only after the scene had its chance, so a press nobody took never carries into
		// the next update.
		m__backPressed=false;
		return 0;
	}
	/**
	 * The frame starts cleared; the scene draws its own background.
	 */
	public int p_OnRender(){
		if(bb_director.g_activeScene!=null){
			bb_director.g_activeScene.p_draw();
		}
		// Reset only after the frame has been drawn.
		bb_director.g_invalidated=false;
		return 0;
	}
	public int p_OnBack(){
		m__backPressed=true;
		return 0;
	}
	/**
	 * Whether back was pressed this update; t_peek only looks, false also takes it.
	 */
	public final boolean p_isBackPressed(boolean t_peek){
		boolean t_pressed=m__backPressed;
		if(!t_peek){
			m__backPressed=false;
		}
		return t_pressed;
	}
	public final void p_exitApp(){
		bb_app.g_EndApp();
	}
	public int p_OnSuspend(){
		if(bb_director.g_activeScene!=null){
			bb_director.g_activeScene.p_onPause();
		}
		// The scene is paused before the update rate drops; on resume, the rate is restored before
		// the scene resumes.
		bb_app.g_SetUpdateRate(bb_director.g_PAUSED_FPS);
		return 0;
	}
	public int p_OnResume(){
		bb_app.g_SetUpdateRate(bb_director.g_NORMAL_FPS);
		if(bb_director.g_activeScene!=null){
			bb_director.g_activeScene.p_onResume();
		}
		return 0;
	}
}
