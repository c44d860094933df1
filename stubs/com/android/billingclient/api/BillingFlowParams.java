// Stand-in for Google Play Billing Library 3.0.2 (com.android.billingclient:billing), which the registry does not serve.
package com.android.billingclient.api;

public class BillingFlowParams {
	SkuDetails skuDetails;

	public static Builder newBuilder() {
		return new Builder();
	}

	public static class Builder {
		final BillingFlowParams params = new BillingFlowParams();

		public Builder setSkuDetails(SkuDetails skuDetails) {
			params.skuDetails = skuDetails;
			return this;
		}

		public BillingFlowParams build() {
			return params;
		}
	}
}
