package app.cache;

import app.analytics.AnalyticsRepository;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory of {@link AnalyticsRepository}.
 */
public final class CacheHelperFactory implements Factory<AnalyticsRepository> {
    private final Provider analyticsProvider;

    private CacheHelperFactory(Provider analyticsProvider) {
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public AnalyticsRepository get() {
        return new AnalyticsRepository((FirebaseAnalytics) analyticsProvider.get());
    }

    public static CacheHelperFactory create(Provider analyticsProvider) {
        return new CacheHelperFactory(analyticsProvider);
    }
}
