// Stand-in for the Google Mobile Ads SDK's AdRequest (com.google.android.gms:play-services-ads, not
// served here): a request for one ad.
package com.google.android.gms.ads;

public final class AdRequest {
    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
