/*
 * Supplies the FirebaseAnalytics instance for the given Application from
 * FirebaseAnalytics.getInstance, null-checking both the argument and the returned value.
 */
package app.di;

import android.app.Application;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.internal.Intrinsics;

public final class FirebaseAnalyticsModule {
    public final FirebaseAnalytics provideFirebaseAnalytics(Application app) {
        Intrinsics.checkNotNullParameter(app, "app");
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(app);
        Intrinsics.checkNotNullExpressionValue(firebaseAnalytics, "getInstance(...)");
        return firebaseAnalytics;
    }
}
