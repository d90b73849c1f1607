package de.oblazo.strichliste

import android.util.Log
import billing.BillingStateListener
import com.android.billingclient.api.BillingResult
import kotlin.coroutines.Continuation

/**
 * Turns the setup callback into a result for a suspended caller.
 */
class BillingSetupListener(
    private val activity: MainActivity,
    private val continuation: Continuation<BillingResult>
) : BillingStateListener {

    override fun onDisconnected() {
        // Nothing to do on disconnect
    }

    override fun onSetupFinished(billingResult: BillingResult) {
        // Only a zero b() takes the success branch.
        if (billingResult.b() == 0) {
            Log.d(activity.getTag(), "Billing setup succeeded.")
        } else {
            Log.e(
                activity.getTag(),
                "Billing setup failed: ${billingResult.a()} (code ${billingResult.b()})"
            )
        }
        // Resumes on failure too, so the caller must check the result. Resuming the same
        // continuation twice throws IllegalStateException.
        continuation.resumeWith(Result.success(billingResult))
    }
}
