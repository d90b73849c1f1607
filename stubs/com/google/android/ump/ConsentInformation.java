// Stand-in for Google's User Messaging Platform (com.google.android.ump, not served here): the
// consent status of this user, as a consent service answers a user it has not yet asked: consent
// required and not yet given, with a form to ask for it (which can't be loaded, see
// UserMessagingPlatform).
package com.google.android.ump;

import android.app.Activity;

public final class ConsentInformation {
    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError formError);
    }

    /** The consent statuses (the service's 0 unknown, 1 not required, 2 required, 3 obtained). */
    public @interface ConsentStatus {
        int REQUIRED = 2;
    }

    ConsentInformation() {
    }

    /** The update succeeds at once: consent is required and not yet given. */
    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
            OnConsentInfoUpdateSuccessListener onUpdated, OnConsentInfoUpdateFailureListener onFailed) {
        // Runs on the caller's thread before this method returns; the real service answers later,
        // on the main thread.
        onUpdated.onConsentInfoUpdateSuccess();
    }

    public int getConsentStatus() {
        return ConsentStatus.REQUIRED;
    }

    public boolean isConsentFormAvailable() {
        return true;
    }
}
