package de.oblazo.strichliste

import billing.PurchaseParams
import billing.submitPurchase

/**
 * The params are built at call time, then this suspends until submitPurchase returns.
 */
suspend fun billingConnectSuspend(activity: MainActivity, params: PurchaseParams.Builder) {
    activity.billingClient.submitPurchase(params.build())
}
