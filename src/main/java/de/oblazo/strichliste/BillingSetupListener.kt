/*
 * Turns the billing client's setup callback into a resumed coroutine. When setup finishes, it logs
 * success or failure and resumes the stored continuation with the BillingResult, so the suspended
 * caller gets the result either way.
 */
package de.oblazo.strichliste

import android.util.Log
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import kotlin.coroutines.Continuation

class BillingSetupListener(
    private val activity: MainActivity,
    private val continuation: Continuation<BillingResult>
) : BillingClientStateListener {

    override fun onBillingServiceDisconnected() {
        // Nothing to do on disconnect
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        // Only a zero response code (OK) takes the success branch.
        if (billingResult.responseCode == 0) {
            Log.d(activity.getTag(), "Billing setup succeeded.")
        } else {
            Log.e(
                activity.getTag(),
                "Billing setup failed: ${billingResult.debugMessage} (code ${billingResult.responseCode})"
            )
        }
        // This runs on both branches, and a Continuation may be resumed only once. A disconnect
        // never resumes it.
        continuation.resumeWith(Result.success(billingResult))
    }
}
