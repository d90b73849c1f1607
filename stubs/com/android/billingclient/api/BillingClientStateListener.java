// Stand-in for Play Billing's BillingClientStateListener (com.android.billingclient:billing, not
// served here): the end of the connection setup, and a lost connection.
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
