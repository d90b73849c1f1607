/*
 * Builds a new StatisticsViewModel on every get from five providers: the application, the list and
 * timestamp repositories, and the list and app preferences.
 */
package app.viewmodel;

import android.app.Application;

import app.preferences.ListPreferences;
import app.preferences.Preferences;
import app.repository.ListRepositoryImpl;
import app.repository.TimestampRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory of {@link StatisticsViewModel}; the providers come in the order of its constructor.
 */
public final class StatisticsViewModelFactory implements Factory<StatisticsViewModel> {
    /**
     * Raw Provider types: their values are cast only in get, so a mismatched provider shows up as
     * a ClassCastException there.
     */
    private final Provider appProvider;
    private final Provider repositoryProvider;
    private final Provider timestampRepositoryProvider;
    private final Provider listPrefsProvider;
    private final Provider prefsProvider;

    /**
     * Private; create is the only entry point.
     */
    private StatisticsViewModelFactory(Provider appProvider, Provider repositoryProvider, Provider timestampRepositoryProvider, Provider listPrefsProvider, Provider prefsProvider) {
        this.appProvider = appProvider;
        this.repositoryProvider = repositoryProvider;
        this.timestampRepositoryProvider = timestampRepositoryProvider;
        this.listPrefsProvider = listPrefsProvider;
        this.prefsProvider = prefsProvider;
    }

    @Override
    public StatisticsViewModel get() {
        // Every call asks each provider again, so sharing of repositories between view models
        // follows the providers' own scoping.
        return new StatisticsViewModel((Application) appProvider.get(), (ListRepositoryImpl) repositoryProvider.get(), (TimestampRepository) timestampRepositoryProvider.get(), (ListPreferences) listPrefsProvider.get(), (Preferences) prefsProvider.get());
    }

    /**
     * The five providers must come in the same order as the fields above.
     */
    public static StatisticsViewModelFactory create(Provider appProvider, Provider repositoryProvider, Provider timestampRepositoryProvider, Provider listPrefsProvider, Provider prefsProvider) {
        return new StatisticsViewModelFactory(appProvider, repositoryProvider, timestampRepositoryProvider, listPrefsProvider, prefsProvider);
    }
}
