/*
 * Told the result of opening the store, with any interrupted products.
 */
package com.valritor.crosswords;

interface c_IOnOpenStoreComplete{
	public void p_OnOpenStoreComplete(int t_result,c_Product[] t_interrupted);
}
