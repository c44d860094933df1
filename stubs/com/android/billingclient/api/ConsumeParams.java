// Stand-in for Google Play Billing Library 3.0.2 (com.android.billingclient:billing), which the registry does not serve.
package com.android.billingclient.api;

public final class ConsumeParams {
	String purchaseToken;

	public static Builder newBuilder() {
		return new Builder();
	}

	public static final class Builder {
		final ConsumeParams params = new ConsumeParams();

		public Builder setPurchaseToken(String purchaseToken) {
			params.purchaseToken = purchaseToken;
			return this;
		}

		public ConsumeParams build() {
			return params;
		}
	}
}
