// Stand-in for Google's User Messaging Platform (com.google.android.ump:user-messaging-platform, on
// Google Maven only, not served here): consent information answers "required, not yet given"
// (ConsentInformation), and no consent form can be fetched, so a form load fails at once.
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
        // Runs on the caller's thread before the method returns; the real platform calls back
        // later, on the main thread.
        onFailed.onConsentFormLoadFailure(new FormError("No consent form is available"));
    }
}
