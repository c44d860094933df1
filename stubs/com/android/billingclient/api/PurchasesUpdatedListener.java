// Stand-in for Google Play Billing Library 3.0.2 (com.android.billingclient:billing), which the registry does not serve.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
	void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
