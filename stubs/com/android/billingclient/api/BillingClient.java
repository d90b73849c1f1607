// Stand-in for Play Billing's BillingClient (com.android.billingclient:billing, on Google Maven only,
// not served here). Setup always succeeds; nothing is ever paid: a purchase flow ends with
// USER_CANCELED and purchase queries answer none, unless a test's own call to
// setPurchasedSkuForTesting sets an owned purchase. Callbacks run at once on the caller's thread.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class BillingClient {
    public @interface BillingResponseCode {
        int OK = 0;
        int USER_CANCELED = 1;
        int ITEM_NOT_OWNED = 8;
    }

    public @interface SkuType {
        String INAPP = "inapp";
    }

    /** The purchase a test has set; null while nothing is owned. */
    @Nullable
    private static Purchase ownedPurchase;

    @Nullable
    private final PurchasesUpdatedListener listener;

    private BillingClient(@Nullable PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    /**
     * TEST ONLY: makes the store report one owned, not yet acknowledged purchase of this SKU;
     * null clears it. Nothing in the app calls this.
     */
    @VisibleForTesting
    public static void setPurchasedSkuForTesting(@Nullable String sku) {
        ownedPurchase = sku == null ? null : new Purchase(sku, "token-" + sku);
    }

    public static Builder newBuilder(Context context) {
        // context is ignored.
        return new Builder();
    }

    public void startConnection(BillingClientStateListener stateListener) {
        stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK, ""));
    }

    /** Answers details for each requested SKU, priced 1.99, 3.99, 5.99, ... EUR in request order. */
    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
        List<SkuDetails> details = new ArrayList<>();
        for (String sku : params.skus) {
            String price = String.format(Locale.ROOT, "%.2f €", 1.99 + 2 * details.size());
            details.add(new SkuDetails(sku, params.type, price));
        }
        responseListener.onSkuDetailsResponse(new BillingResult(BillingResponseCode.OK, ""), details);
    }

    public void queryPurchasesAsync(String skuType, PurchasesResponseListener responseListener) {
        // skuType is ignored here; Play Billing answers purchases of the queried type only.
        List<Purchase> purchases = ownedPurchase == null
                ? Collections.emptyList() : Collections.singletonList(ownedPurchase);
        responseListener.onQueryPurchasesResponse(new BillingResult(BillingResponseCode.OK, ""), purchases);
    }

    /** The flow opens, and the buyer leaves it without paying. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (listener != null) {
            listener.onPurchasesUpdated(
                    new BillingResult(BillingResponseCode.USER_CANCELED, "Purchase not completed"), null);
        }
        // activity and params are ignored and no screen is shown, unlike Play Billing.
        return new BillingResult(BillingResponseCode.OK, "");
    }

    BillingResult acknowledge(AcknowledgePurchaseParams params) {
        Purchase owned = ownedPurchase;
        if (owned == null || !owned.getPurchaseToken().equals(params.purchaseToken)) {
            return new BillingResult(BillingResponseCode.ITEM_NOT_OWNED, "No purchase with this token");
        }
        owned.acknowledged = true;
        return new BillingResult(BillingResponseCode.OK, "");
    }

    public static final class Builder {
        @Nullable
        private PurchasesUpdatedListener listener;

        private Builder() {
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        /**
         * A missing listener or a skipped enablePendingPurchases call is accepted here; Play
         * Billing's build() throws IllegalArgumentException for either.
         */
        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}
