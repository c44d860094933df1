package com.valritor.crosswords;

/**
 * Told by c_PurchaseManager how a purchase ended: 0 bought, 1 cancelled by the user, 2 store busy,
 * 3 store could not be opened, anything else an error.
 */
interface c_IPurchaseListener{
	public void p_onPurchaseComplete(int t_status,c_Product t_product,int t_quantity,String t_message);
	public void p_onRestorePurchasesComplete(int t_status,c_Product[] t_products);
}
