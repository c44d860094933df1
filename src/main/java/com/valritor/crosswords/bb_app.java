package com.valritor.crosswords;

class bb_app{
	static c_App g__app;
	static c_GameDelegate g__delegate;
	/**
	 * Must be set before any function below that uses it.
	 */
	static BBGame g__game;
	/**
	 * The device window's size as last validated; ValidateDeviceWindow refreshes it every frame.
	 */
	static int g__devWidth;
	static int g__devHeight;
	static c_DisplayMode[] g__displayModes;
	static c_DisplayMode g__desktopMode;
	static int g__updateRate;
	public static int g_DeviceWidth(){
		return g__devWidth;
	}
	public static int g_DeviceHeight(){
		return g__devHeight;
	}
	/**
	 * Milliseconds since the game started.
	 */
	public static int g_Millisecs(){
		return g__game.Millisecs();
	}
	/**
	 * A data file as text; "" when it is missing.
	 */
	public static String g_LoadString(String t_path){
		return g__game.LoadString(t_path);
	}
	public static String g_LoadState(){
		return g__game.LoadState();
	}
	public static int g_SaveState(String t_state){
		g__game.SaveState(t_state);
		// Returns 0, like the other functions here that have no value.
		return 0;
	}
	/**
	 * {year, month 1-12, day, hour, minute, second, millisecond} of the local time now.
	 */
	public static int[] g_GetDate2(){
		int[] t_date=new int[7];
		g__game.GetDate(t_date);
		return t_date;
	}
	public static int g_EndApp(){
		// The activity finishes later; Tick stops frames as soon as isFinishing is true.
		BBAndroidGame.AndroidGame().GetActivity().finish();
		return 0;
	}
	/**
	 * Takes the device window's size; when it changed and t_notifyApp is set, the app is told
	 * through OnResize.
	 */
	public static int g_ValidateDeviceWindow(boolean t_notifyApp){
		int t_w=g__game.DeviceWidth();
		int t_h=g__game.DeviceHeight();
		// An unchanged size costs only this check, so it can run every frame.
		if(t_w==g__devWidth && t_h==g__devHeight){
			return 0;
		}
		g__devWidth=t_w;
		g__devHeight=t_h;
		if(t_notifyApp){
			g__app.p_OnResize();
		}
		return 0;
	}
	/**
	 * A phone has one display mode, its screen, which is also the desktop mode.
	 */
	public static int g_EnumDisplayModes(){
		c_Stack t_modes=new c_Stack().m_Stack_new();
		// Read now: before the first layout this is the display's size, by DeviceWidth's fallback.
		g__desktopMode=new c_DisplayMode().m_DisplayMode_new(g__game.DeviceWidth(),g__game.DeviceHeight());
		t_modes.p_Push(g__desktopMode);
		g__displayModes=t_modes.p_ToArray();
		return 0;
	}
	/**
	 * Frames per second of OnUpdate and OnRender.
	 */
	public static int g_SetUpdateRate(int t_hertz){
		g__updateRate=t_hertz;
		// The engine uses its own copy for frame timing, where 0 or below means 60.
		g__game.SetUpdateRate(t_hertz);
		return 0;
	}
}
