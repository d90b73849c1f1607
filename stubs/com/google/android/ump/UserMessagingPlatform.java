// Stand-in for Google's User Messaging Platform (com.google.android.ump:user-messaging-platform, on
// Google Maven only, not served here): there is no consent service to ask, so no consent form loads.
package com.google.android.ump;

import android.content.Context;

public final class UserMessagingPlatform {
    public interface OnConsentFormLoadSuccessListener {
        void onConsentFormLoadSuccess(ConsentForm consentForm);
    }

    public interface OnConsentFormLoadFailureListener {
        void onConsentFormLoadFailure(FormError formError);
    }

    private UserMessagingPlatform() {
    }

    public static ConsentInformation getConsentInformation(Context context) {
        return new ConsentInformation();
    }

    /** No form can be fetched: the failure listener is told at once. */
    public static void loadConsentForm(Context context, OnConsentFormLoadSuccessListener onLoaded,
            OnConsentFormLoadFailureListener onFailed) {
        onFailed.onConsentFormLoadFailure(new FormError("No consent form is available"));
    }
}
