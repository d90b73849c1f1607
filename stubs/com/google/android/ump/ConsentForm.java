// Stand-in for Google's User Messaging Platform (com.google.android.ump, not served here): a loaded
// consent form (the stand-in never loads one).
package com.google.android.ump;

import android.app.Activity;

import androidx.annotation.Nullable;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(@Nullable FormError formError);
    }

    void show(Activity activity, OnConsentFormDismissedListener onDismissed);
}
