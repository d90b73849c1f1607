/*
 * Builds a new ListPrefsViewModel on every get from the application, the list repository and the
 * list preferences.
 */
package app.viewmodel;

import android.app.Application;

import app.preferences.ListPreferences;
import app.repository.ListRepositoryImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory of {@link ListPrefsViewModel}; the providers come in the order of its constructor.
 */
public final class ListPrefsViewModelFactory implements Factory<ListPrefsViewModel> {
    /**
     * Raw Provider types: a provider of the wrong type surfaces as a ClassCastException in get,
     * not here.
     */
    private final Provider appProvider;
    private final Provider repositoryProvider;
    private final Provider listPrefsProvider;

    /**
     * Private; create is the only way to obtain one.
     */
    private ListPrefsViewModelFactory(Provider appProvider, Provider repositoryProvider, Provider listPrefsProvider) {
        this.appProvider = appProvider;
        this.repositoryProvider = repositoryProvider;
        this.listPrefsProvider = listPrefsProvider;
    }

    @Override
    public ListPrefsViewModel get() {
        // Every call builds a separate view model, and each provider is asked again.
        return new ListPrefsViewModel((Application) appProvider.get(), (ListRepositoryImpl) repositoryProvider.get(), (ListPreferences) listPrefsProvider.get());
    }

    public static ListPrefsViewModelFactory create(Provider appProvider, Provider repositoryProvider, Provider listPrefsProvider) {
        return new ListPrefsViewModelFactory(appProvider, repositoryProvider, listPrefsProvider);
    }
}
