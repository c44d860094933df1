package com.valritor.crosswords;

/**
 * The app's shared state and its scenes: g_activeScene is the top of g_sceneStack, the one that
 * is drawn, gets the input and runs its actions.
 */
class bb_director{
	static int g_NORMAL_FPS;
	static int g_PAUSED_FPS;
	static c_MainActivity g_activity;
	static c_Scene g_activeScene;
	static c_ArrayList3 g_sceneStack;
	/**
	 * Set when something visible changed; with g_onlyDrawInvalidated a renderer may skip the
	 * frames where nothing did.
	 */
	static boolean g_invalidated;
	static boolean g_onlyDrawInvalidated;
	static c_SharedPreferences g_sharedPreferences;
	static c_ImagePool g_imagePool;
	static c_SoundManager g_soundManager;
	/**
	 * How far (pixels) a touch must move before it counts as a drag rather than a tap.
	 */
	static float g_scrollThreshold;
	/**
	 * Index into g_langCodesLong/g_langCodesShort; -1 until a language is chosen.
	 */
	static int g_uiLanguageId;
	static String[] g_langCodesLong;
	static String[] g_langCodesShort;
	/**
	 * The UI language's one-letter code with t_short ("e"), else its two-letter code ("en").
	 */
	public static String g_uiLanguageCode(boolean t_short){
		if(t_short){
			// Call only once a language is chosen: at -1, the array read throws.
			return g_langCodesShort[g_uiLanguageId];
		}
		return g_langCodesLong[g_uiLanguageId];
	}
	/**
	 * Makes t_scene the active scene. With t_clearStack every scene on the stack is destroyed and
	 * dropped, otherwise only the top one; with t_create the new scene's onCreate runs.
	 */
	public static void g_replaceScene(c_Scene t_scene,boolean t_clearStack,boolean t_create){
		while(g_sceneStack.p_Size()>0){
			// Scenes are destroyed newest first, each after it leaves the stack.
			g_sceneStack.p_RemoveLast().p_onDestroy();
			if(!t_clearStack){
				break;
			}
		}
		// With an empty stack the loop does nothing, and the scene is just pushed.
		g_sceneStack.p_Add3(t_scene);
		g_activeScene=t_scene;
		if(t_create){
			// onCreate runs once the scene is already the active one.
			t_scene.p_onCreate();
		}
		g_invalidated=true;
	}
}
