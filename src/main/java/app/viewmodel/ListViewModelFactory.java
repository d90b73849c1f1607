/*
 * Builds a new ListViewModel on every get from six providers: the application, the list and
 * timestamp repositories, analytics, and the list and app preferences.
 */
package app.viewmodel;

import android.app.Application;

import app.analytics.AnalyticsRepository;
import app.preferences.ListPreferences;
import app.preferences.Preferences;
import app.repository.ListRepositoryImpl;
import app.repository.TimestampRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory of {@link ListViewModel}; the providers come in the order of its constructor.
 */
public final class ListViewModelFactory implements Factory<ListViewModel> {
    /**
     * Raw Provider types: nothing checks these until get casts each value, so a wrong provider
     * fails with ClassCastException there.
     */
    private final Provider appProvider;
    private final Provider repositoryProvider;
    private final Provider timestampRepositoryProvider;
    private final Provider analyticsProvider;
    private final Provider listPrefsProvider;
    private final Provider prefsProvider;

    /**
     * Private; create is the only entry point, and it takes the same six providers in the same
     * order.
     */
    private ListViewModelFactory(Provider appProvider, Provider repositoryProvider, Provider timestampRepositoryProvider, Provider analyticsProvider, Provider listPrefsProvider, Provider prefsProvider) {
        this.appProvider = appProvider;
        this.repositoryProvider = repositoryProvider;
        this.timestampRepositoryProvider = timestampRepositoryProvider;
        this.analyticsProvider = analyticsProvider;
        this.listPrefsProvider = listPrefsProvider;
        this.prefsProvider = prefsProvider;
    }

    @Override
    public ListViewModel get() {
        // Each call asks every provider afresh, so whether the view models built share
        // repositories or preferences depends on those providers.
        return new ListViewModel((Application) appProvider.get(), (ListRepositoryImpl) repositoryProvider.get(), (TimestampRepository) timestampRepositoryProvider.get(), (AnalyticsRepository) analyticsProvider.get(), (ListPreferences) listPrefsProvider.get(), (Preferences) prefsProvider.get());
    }

    /**
     * Passing two providers swapped fails only on get, when a cast does not match.
     */
    public static ListViewModelFactory create(Provider appProvider, Provider repositoryProvider, Provider timestampRepositoryProvider, Provider analyticsProvider, Provider listPrefsProvider, Provider prefsProvider) {
        return new ListViewModelFactory(appProvider, repositoryProvider, timestampRepositoryProvider, analyticsProvider, listPrefsProvider, prefsProvider);
    }
}
