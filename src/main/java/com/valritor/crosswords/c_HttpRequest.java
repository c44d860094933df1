package com.valritor.crosswords;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * An HTTP request run on its own thread. Send starts it; when it has finished, the async event
 * pump calls the listener on the game thread. Status is the HTTP status, or -1 when the request
 * failed.
 */
class c_HttpRequest implements c_IAsyncEventSource{
	String m__method="";
	String m__url="";
	c_IOnHttpRequestComplete m__onComplete=null;
	volatile boolean m__done=false;
	int m__status=-1;
	String m__response="";
	public final c_HttpRequest m_HttpRequest_new2(String t_method,String t_url,c_IOnHttpRequestComplete t_onComplete){
		this.m__method=t_method;
		this.m__url=t_url;
		this.m__onComplete=t_onComplete;
		return this;
	}
	public final void p_Send(){
		Thread t_thread=new Thread(()->{
			try{
				HttpURLConnection t_conn=(HttpURLConnection)new URL(this.m__url).openConnection();
				t_conn.setRequestMethod(this.m__method);
				int t_status=t_conn.getResponseCode();
				// Statuses of 400 and up carry their body on the error stream, which can be null.
				InputStream t_in=t_status<400?t_conn.getInputStream():t_conn.getErrorStream();
				if(t_in!=null){
					ByteArrayOutputStream t_buf=new ByteArrayOutputStream();
					t_in.transferTo(t_buf);
					t_in.close();
					this.m__response=t_buf.toString("UTF-8");
				}
				t_conn.disconnect();
				this.m__status=t_status;
			}catch(Exception t_ex){
				// Any failure, a malformed URL included, reports -1.
				this.m__status=-1;
			}
			// m__done is volatile and set last, so the game thread that sees it true also sees the
			// status and response.
			this.m__done=true;
		});
		t_thread.setDaemon(true);
		// Registered before the thread starts, so even an immediate finish is polled.
		bb_asyncevent.g_AddAsyncEventSource(this);
		t_thread.start();
	}
	public final int p_Status(){
		return this.m__status;
	}
	public final String p_ResponseText(){
		return this.m__response;
	}
	public final void p_UpdateAsyncEvents(){
		if(!this.m__done){
			return;
		}
		// Unregistered before the callback, so the listener is called only once.
		bb_asyncevent.g_RemoveAsyncEventSource(this);
		this.m__onComplete.p_OnHttpRequestComplete(this);
	}
}
