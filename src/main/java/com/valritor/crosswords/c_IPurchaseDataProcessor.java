/*
 * Saves one purchase with its quantity, or restores a list of products.
 */
package com.valritor.crosswords;

interface c_IPurchaseDataProcessor{
	public void p_savePurchase(c_Product t_item,int t_quantity);
	public void p_restorePurchases(c_Product[] t_items);
}
