// Stand-in for Google Play Billing Library 3.0.2 (com.android.billingclient:billing), which the registry does not serve.
package com.android.billingclient.api;

public interface BillingClientStateListener {
	void onBillingSetupFinished(BillingResult billingResult);

	void onBillingServiceDisconnected();
}
