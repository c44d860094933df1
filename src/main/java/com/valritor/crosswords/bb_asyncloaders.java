package com.valritor.crosswords;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import java.io.InputStream;
import java.net.URL;

class bb_asyncloaders{
	/**
	 * Fetches the image at the URL on its own thread and decodes it there; the c_Image is made on
	 * the game thread, where the async event pump hands it (null when the load failed) to the
	 * listener with the path and the loader itself.
	 */
	public static void g_LoadImageAsync(String t_path,int t_frames,int t_flags,c_IOnLoadImageComplete t_onComplete){
		var t_loader=new c_IAsyncEventSource(){
			// volatile, and written after m__bitmap on the loader thread, so once the game thread
			// sees true it also sees the bitmap.
			volatile boolean m__done=false;
			Bitmap m__bitmap=null;
			public void p_UpdateAsyncEvents(){
				if(!this.m__done){
					return;
				}
				// Removed before the listener runs, so the listener may start another load.
				bb_asyncevent.g_RemoveAsyncEventSource(this);
				c_Image t_image=null;
				if(this.m__bitmap!=null){
					t_image=new c_Image().m_Image_new().p_Init(new gxtkSurface(this.m__bitmap),t_frames,t_flags);
				}
				t_onComplete.p_OnLoadImageComplete(t_image,t_path,this);
			}
		};
		Thread t_thread=new Thread(()->{
			try{
				InputStream t_in=new URL(t_path).openStream();
				t_loader.m__bitmap=BitmapFactory.decodeStream(t_in);
				t_in.close();
			}catch(Exception t_ex){
			}
			// Set in every case, so a failed load is still reported.
			t_loader.m__done=true;
		});
		// A daemon thread, so a hanging fetch does not keep the process alive.
		t_thread.setDaemon(true);
		// Registered before the thread starts, so no result can go unpolled.
		bb_asyncevent.g_AddAsyncEventSource(t_loader);
		t_thread.start();
	}
}
