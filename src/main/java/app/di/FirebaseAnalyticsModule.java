package app.di;

import android.app.Application;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class FirebaseAnalyticsModule {
    public final FirebaseAnalytics provideFirebaseAnalytics(Application app) {
        t5.l_2.f(app, "app");
        // Obtained through the library's getInstance for this application rather than constructed
        // here.
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(app);
        t5.l_2.e(firebaseAnalytics, "getInstance(...)");
        return firebaseAnalytics;
    }
}
