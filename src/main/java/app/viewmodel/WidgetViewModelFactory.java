/*
 * Builds a new WidgetViewModel on every get from four providers: the application, the list and
 * timestamp repositories, and the list preferences.
 */
package app.viewmodel;

import android.app.Application;

import app.preferences.ListPreferences;
import app.repository.ListRepositoryImpl;
import app.repository.TimestampRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory of {@link WidgetViewModel}; the providers come in the order of its constructor.
 */
public final class WidgetViewModelFactory implements Factory<WidgetViewModel> {
    /**
     * Raw Provider types: values are cast only in get, so a mismatched provider fails with
     * ClassCastException there.
     */
    private final Provider appProvider;
    private final Provider repositoryProvider;
    private final Provider timestampRepositoryProvider;
    private final Provider listPrefsProvider;

    /**
     * Private; create is the only entry point.
     */
    private WidgetViewModelFactory(Provider appProvider, Provider repositoryProvider, Provider timestampRepositoryProvider, Provider listPrefsProvider) {
        this.appProvider = appProvider;
        this.repositoryProvider = repositoryProvider;
        this.timestampRepositoryProvider = timestampRepositoryProvider;
        this.listPrefsProvider = listPrefsProvider;
    }

    @Override
    public WidgetViewModel get() {
        // Each call asks all four providers again; whether instances are shared follows those
        // providers' scoping.
        return new WidgetViewModel((Application) appProvider.get(), (ListRepositoryImpl) repositoryProvider.get(), (TimestampRepository) timestampRepositoryProvider.get(), (ListPreferences) listPrefsProvider.get());
    }

    /**
     * Providers must be given in the order of the fields above.
     */
    public static WidgetViewModelFactory create(Provider appProvider, Provider repositoryProvider, Provider timestampRepositoryProvider, Provider listPrefsProvider) {
        return new WidgetViewModelFactory(appProvider, repositoryProvider, timestampRepositoryProvider, listPrefsProvider);
    }
}
