/*
 * Dagger Factory for FirebaseAnalytics that depends on a Provider of the Application. Each get()
 * first asks applicationProvider for the Application and casts it. It then hands that Application,
 * together with the module, to the static provideFirebaseAnalytics, which calls the module and
 * checks the result with checkNotNullFromProvides.
 */
package app.di;

import android.app.Application;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FirebaseAnalyticsModule_ProvideFirebaseAnalyticsFactory implements Factory<FirebaseAnalytics> {
    private final FirebaseAnalyticsModule module;
    /**
     * Raw Provider whose get() result is cast to Application, so a provider of any other type
     * fails with ClassCastException inside get().
     */
    private final Provider applicationProvider;

    private FirebaseAnalyticsModule_ProvideFirebaseAnalyticsFactory(FirebaseAnalyticsModule module, Provider applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public FirebaseAnalytics get() {
        return provideFirebaseAnalytics(this.module, (Application) this.applicationProvider.get());
    }

    public static FirebaseAnalyticsModule_ProvideFirebaseAnalyticsFactory create(FirebaseAnalyticsModule module, Provider applicationProvider) {
        return new FirebaseAnalyticsModule_ProvideFirebaseAnalyticsFactory(module, applicationProvider);
    }

    /**
     * Static path needing no factory instance. The result is checked for null before the cast.
     */
    public static FirebaseAnalytics provideFirebaseAnalytics(FirebaseAnalyticsModule instance, Application app) {
        return (FirebaseAnalytics) Preconditions.checkNotNullFromProvides(instance.provideFirebaseAnalytics(app));
    }
}
