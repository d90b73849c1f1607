// Stand-in for Play Billing's SkuDetailsResponseListener (com.android.billingclient:billing, not
// served here): the product details a query found.
package com.android.billingclient.api;

import androidx.annotation.Nullable;

import java.util.List;

public interface SkuDetailsResponseListener {
    void onSkuDetailsResponse(BillingResult billingResult, @Nullable List<SkuDetails> skuDetailsList);
}
