/*
 * Acknowledges a purchase through MainActivity's billing client, using the billing library's
 * suspending acknowledgePurchase.
 */
package de.oblazo.strichliste

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.acknowledgePurchase

/**
 * The params are built at call time, then this suspends until acknowledgePurchase returns.
 */
suspend fun acknowledgePurchaseSuspend(activity: MainActivity, params: AcknowledgePurchaseParams.Builder) {
    // billingClient is lateinit and is set in connectBilling.
    activity.billingClient.acknowledgePurchase(params.build())
}
