// Stand-in for Google Play Billing Library 3.0.2 (com.android.billingclient:billing), which the registry does not serve.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;

/**
 * Answers as an unpaid store: it connects at once, knows no prices or product details, owns no
 * purchases, and a launched purchase flow ends with USER_CANCELED unless a test has called
 * allowNextPurchase(). Listeners are called on the main thread, as the real library does.
 */
public class BillingClient {

	public @interface SkuType {
		String INAPP = "inapp";
	}

	public @interface BillingResponseCode {
		int OK = 0;
		int USER_CANCELED = 1;
	}

	public static final class Builder {
		PurchasesUpdatedListener listener;

		public Builder setListener(PurchasesUpdatedListener listener) {
			this.listener = listener;
			return this;
		}

		/**
		 * Does nothing here; the real builder's build() throws IllegalArgumentException if this
		 * was never called.
		 */
		public Builder enablePendingPurchases() {
			return this;
		}

		public BillingClient build() {
			return new BillingClient(listener);
		}
	}

	static boolean purchaseAllowed;
	static int purchaseCount;

	/** Tests only: the next launched purchase flow ends OK with a Purchase for its SKU. */
	public static void allowNextPurchase() {
		purchaseAllowed = true;
	}

	final PurchasesUpdatedListener listener;
	final Handler handler = new Handler(Looper.getMainLooper());

	BillingClient(PurchasesUpdatedListener listener) {
		this.listener = listener;
	}

	public static Builder newBuilder(Context context) {
		return new Builder();
	}

	public void startConnection(BillingClientStateListener stateListener) {
		handler.post(() -> stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK)));
	}

	public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
		// Details for each SKU asked, with no title, description or price.
		List<SkuDetails> details = new ArrayList<>();
		for (String sku : params.skus) details.add(new SkuDetails(sku));
		handler.post(() -> responseListener.onSkuDetailsResponse(new BillingResult(BillingResponseCode.OK), details));
	}

	public Purchase.PurchasesResult queryPurchases(String skuType) {
		return new Purchase.PurchasesResult(new BillingResult(BillingResponseCode.OK), new ArrayList<>());
	}

	public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
		if (purchaseAllowed) {
			purchaseAllowed = false;
			purchaseCount++;
			List<Purchase> purchases = new ArrayList<>();
			purchases.add(new Purchase(params.skuDetails.getSku(), "stand-in-token-" + purchaseCount));
			handler.post(() -> listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.OK), purchases));
		} else {
			handler.post(() -> listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED), null));
		}
		return new BillingResult(BillingResponseCode.OK);
	}

	public void consumeAsync(ConsumeParams params, ConsumeResponseListener consumeListener) {
		handler.post(() -> consumeListener.onConsumeResponse(new BillingResult(BillingResponseCode.OK), params.purchaseToken));
	}
}
