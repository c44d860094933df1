// Stand-in for Google Play Billing Library 3.0.2 (com.android.billingclient:billing), which the registry does not serve.
package com.android.billingclient.api;

public final class BillingResult {
	final int responseCode;

	BillingResult(int responseCode) {
		this.responseCode = responseCode;
	}

	public int getResponseCode() {
		return responseCode;
	}
}
