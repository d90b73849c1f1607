// Stand-in for the Google Mobile Ads SDK's AdView (com.google.android.gms:play-services-ads, not
// served here): a banner slot that never gets an ad. Each load fails at once on the caller's thread
// and is reported to the listener, so the app shows its own banner instead.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public final class AdView extends FrameLayout {
    /** The "no ad to show" error code. */
    private static final int ERROR_CODE_NO_FILL = 3;

    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        if (adListener != null) {
            adListener.onAdFailedToLoad(new LoadAdError(ERROR_CODE_NO_FILL, "No ad to show: the ads stand-in has none"));
        }
    }
}
