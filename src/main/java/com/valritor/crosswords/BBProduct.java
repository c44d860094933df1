/*
 * Plain data for one store product: its text, price, ownership and status flags, plus the billing
 * library's SkuDetails.
 */
package com.valritor.crosswords;

import com.android.billingclient.api.SkuDetails;

class BBProduct {

	public String identifier;
	public String title;
	public String description;
	public String price;
	public boolean owned;
	public boolean interrupted;
	public boolean valid;
	public int type;

	SkuDetails _skuDetails;
}
