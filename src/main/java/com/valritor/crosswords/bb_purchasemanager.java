/*
 * Holds one static c_PurchaseManager reference, null until some code assigns it.
 */
package com.valritor.crosswords;

class bb_purchasemanager{
	static c_PurchaseManager g_purchaseManager;
}
