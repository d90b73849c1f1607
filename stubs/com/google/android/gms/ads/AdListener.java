// Stand-in for the Google Mobile Ads SDK's AdListener (com.google.android.gms:play-services-ads, not
// served here): the callback an AdView reports a failed load to.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError adError) {
    }
}
