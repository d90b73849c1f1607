// Stand-in for the Google Mobile Ads SDK's RequestConfiguration (com.google.android.gms:play-services-ads,
// not served here): the default configuration the app hands to MobileAds.
package com.google.android.gms.ads;

public final class RequestConfiguration {
    private RequestConfiguration() {
    }

    public static final class Builder {
        public RequestConfiguration build() {
            return new RequestConfiguration();
        }
    }
}
