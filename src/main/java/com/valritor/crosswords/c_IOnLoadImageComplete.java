/*
 * Told when an image load ends: the image, its path, its source.
 */
package com.valritor.crosswords;

interface c_IOnLoadImageComplete{
	public void p_OnLoadImageComplete(c_Image t_image,String t_path,c_IAsyncEventSource t_source);
}
