// Stand-in for Google Play Billing Library 3.0.2 (com.android.billingclient:billing), which the registry does not serve.
package com.android.billingclient.api;

import java.util.List;

public class SkuDetailsParams {
	List<String> skus;

	public static Builder newBuilder() {
		return new Builder();
	}

	public static class Builder {
		final SkuDetailsParams params = new SkuDetailsParams();

		public Builder setSkusList(List<String> skusList) {
			params.skus = skusList;
			return this;
		}

		/**
		 * Ignores the type, which the real params keep.
		 */
		public Builder setType(String type) {
			return this;
		}

		public SkuDetailsParams build() {
			return params;
		}
	}
}
