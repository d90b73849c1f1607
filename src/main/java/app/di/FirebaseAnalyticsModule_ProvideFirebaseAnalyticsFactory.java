package app.di;

import android.app.Application;

import com.google.firebase.analytics.FirebaseAnalytics;

import x4.c_2;
import x4.d_2;

/**
 * Reads the Application from applicationProvider on every get(). The analytics object comes from
 * FirebaseAnalytics.getInstance, not a new construction.
 */
public final class FirebaseAnalyticsModule_ProvideFirebaseAnalyticsFactory implements d_2 {
    private final FirebaseAnalyticsModule module;
    private final d_2 applicationProvider;

    private FirebaseAnalyticsModule_ProvideFirebaseAnalyticsFactory(FirebaseAnalyticsModule module, d_2 applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public FirebaseAnalytics get() {
        return provideFirebaseAnalytics(this.module, (Application) this.applicationProvider.get());
    }

    public static FirebaseAnalyticsModule_ProvideFirebaseAnalyticsFactory create(FirebaseAnalyticsModule module, d_2 applicationProvider) {
        return new FirebaseAnalyticsModule_ProvideFirebaseAnalyticsFactory(module, applicationProvider);
    }

    /**
     * Static path needing no factory instance. The result passes through c_2.e before the cast.
     */
    public static FirebaseAnalytics provideFirebaseAnalytics(FirebaseAnalyticsModule instance, Application app) {
        return (FirebaseAnalytics) c_2.e(instance.provideFirebaseAnalytics(app));
    }
}
