// Stand-in for Google Play Billing Library 3.0.2 (com.android.billingclient:billing), which the registry does not serve.
package com.android.billingclient.api;

import java.util.List;

/**
 * getPurchaseState always gives PURCHASED in this stub, unlike the real library, where a purchase
 * can also be PENDING.
 */
public class Purchase {
	final String sku;
	final String purchaseToken;

	Purchase(String sku, String purchaseToken) {
		this.sku = sku;
		this.purchaseToken = purchaseToken;
	}

	public @interface PurchaseState {
		int PURCHASED = 1;
	}

	public String getSku() {
		return sku;
	}

	public String getPurchaseToken() {
		return purchaseToken;
	}

	public int getPurchaseState() {
		return PurchaseState.PURCHASED;
	}

	public static class PurchasesResult {
		final BillingResult billingResult;
		final List<Purchase> purchases;

		PurchasesResult(BillingResult billingResult, List<Purchase> purchases) {
			this.billingResult = billingResult;
			this.purchases = purchases;
		}

		public int getResponseCode() {
			return billingResult.getResponseCode();
		}

		public List<Purchase> getPurchasesList() {
			return purchases;
		}
	}
}
