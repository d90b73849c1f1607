// Stand-in for Play Billing's Kotlin extensions (com.android.billingclient:billing-ktx, on Google
// Maven only, not served here): the suspending acknowledgement.
package com.android.billingclient.api

/**
 * Returns at once without suspending.
 */
suspend fun BillingClient.acknowledgePurchase(params: AcknowledgePurchaseParams): BillingResult =
    acknowledge(params)
