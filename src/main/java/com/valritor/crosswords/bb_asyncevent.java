package com.valritor.crosswords;

class bb_asyncevent{
	static c_Stack2 g__sources;
	/**
	 * The source being updated; null when none is, or when that source has removed itself.
	 */
	static c_IAsyncEventSource g__current;
	/**
	 * Adding a source that is already registered leaves it registered once.
	 */
	public static int g_AddAsyncEventSource(c_IAsyncEventSource t_source){
		// Keeps each source in the list once.
		if(!g__sources.p_Contains5(t_source)){
			g__sources.p_Push4(t_source);
		}
		return 0;
	}
	public static int g_RemoveAsyncEventSource(c_IAsyncEventSource t_source){
		if(t_source==g__current){
			g__current=null;
		}
		// Removes every entry of the source.
		g__sources.p_RemoveEach(t_source);
		return 0;
	}
	/**
	 * Updates every registered source once. A source that removes itself while updating clears
	 * g__current; the next source then sits at the same index, so the index does not advance.
	 */
	public static int g_UpdateAsyncEvents(){
		int t_i=0;
		// The length is read again on each pass, because updates may add or remove sources.
		while(t_i<g__sources.p_Length2()){
			g__current=g__sources.p_Get2(t_i);
			g__current.p_UpdateAsyncEvents();
			if(g__current!=null){
				t_i+=1;
			}
		}
		g__current=null;
		return 0;
	}
}
