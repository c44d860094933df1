package com.valritor.crosswords;

import java.util.HashMap;

class c_ImagePool{
	HashMap<String,c_Image> m_images=new HashMap<String,c_Image>();
	public final c_ImagePool m_ImagePool_new(){
		return this;
	}
	/**
	 * One image per path, loaded on first use and shared by every caller after that. The second
	 * argument is always "" in the callers and is not used.
	 */
	public final c_Image p_getCached(String t_path,String t_name,int t_frames,int t_flags){
		// Keyed by path only: a later call with other frames or flags gets the first load.
		c_Image t_image=m_images.get(t_path);
		if(t_image==null){
			t_image=bb_graphics.g_LoadImage(t_path,t_frames,t_flags);
			m_images.put(t_path,t_image);
		}
		return t_image;
	}
}
