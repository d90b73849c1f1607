/*
 * Supplies a new AnalyticsRepository on every get, built from whatever the provider returns.
 * Instances come only from create, since the constructor is private.
 */
package app.cache;

import app.analytics.AnalyticsRepository;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory of {@link AnalyticsRepository}.
 */
public final class AnalyticsRepositoryFactory implements Factory<AnalyticsRepository> {
    private final Provider analyticsProvider;

    private AnalyticsRepositoryFactory(Provider analyticsProvider) {
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public AnalyticsRepository get() {
        // The raw Provider's value is cast, so anything other than FirebaseAnalytics fails here
        // with ClassCastException.
        return new AnalyticsRepository((FirebaseAnalytics) analyticsProvider.get());
    }

    public static AnalyticsRepositoryFactory create(Provider analyticsProvider) {
        return new AnalyticsRepositoryFactory(analyticsProvider);
    }
}
