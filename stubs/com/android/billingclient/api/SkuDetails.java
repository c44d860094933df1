// Stand-in for Google Play Billing Library 3.0.2 (com.android.billingclient:billing), which the registry does not serve.
package com.android.billingclient.api;

/** Knows only its SKU: title, description and price are empty. */
public class SkuDetails {
	final String sku;

	SkuDetails(String sku) {
		this.sku = sku;
	}

	public String getSku() {
		return sku;
	}

	public String getTitle() {
		return "";
	}

	public String getDescription() {
		return "";
	}

	public String getPrice() {
		return "";
	}
}
