// Stand-in for Google's User Messaging Platform (com.google.android.ump, not served here): the
// consent status of this user, which can't be updated without the consent service.
package com.google.android.ump;

import android.app.Activity;

public final class ConsentInformation {
    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError formError);
    }

    ConsentInformation() {
    }

    /** The consent service can't be reached: the failure listener is told at once. */
    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
            OnConsentInfoUpdateSuccessListener onUpdated, OnConsentInfoUpdateFailureListener onFailed) {
        onFailed.onConsentInfoUpdateFailure(new FormError("The consent service is not available"));
    }

    public boolean isConsentFormAvailable() {
        return false;
    }
}
