// Stand-in for the Google Mobile Ads SDK's MobileAds (com.google.android.gms:play-services-ads, not
// served here): the start-up calls of the app; nothing is set up or fetched, so no ad ever loads and
// the app's in-house banner takes the ad's place.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context) {
    }

    public static void setRequestConfiguration(RequestConfiguration configuration) {
    }
}
