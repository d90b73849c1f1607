/*
 * Both functions forward unchanged; containsTallySku passes its receiver list to PurchaseUtilsKt
 * as the argument.
 */
package app.counter.edit

import com.android.billingclient.api.Purchase

// Kotlin callers reach the purchase gates of PurchaseUtilsKt as top-level functions.

fun getTallySkus(): List<String> = PurchaseUtilsKt.getTallySkus()

fun List<Purchase>.containsTallySku(): Boolean = PurchaseUtilsKt.containsTallySku(this)
