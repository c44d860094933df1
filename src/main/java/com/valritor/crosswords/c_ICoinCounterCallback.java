/*
 * Asked to show the purchase dialog for one currency id.
 */
package com.valritor.crosswords;

interface c_ICoinCounterCallback{
	public void p_showPurchaseDialog(int t_currencyId);
}
