/*
 * Builds a new ListsViewModel on every get from the application and the list repository.
 */
package app.viewmodel;

import android.app.Application;

import app.repository.ListRepositoryImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory of {@link ListsViewModel}; the providers come in the order of its constructor.
 */
public final class ListsViewModelFactory implements Factory<ListsViewModel> {
    /**
     * Raw Provider types; get casts their values.
     */
    private final Provider appProvider;
    private final Provider repositoryProvider;

    private ListsViewModelFactory(Provider appProvider, Provider repositoryProvider) {
        this.appProvider = appProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public ListsViewModel get() {
        // A provider of the wrong type fails here with ClassCastException; each call asks both
        // providers again.
        return new ListsViewModel((Application) appProvider.get(), (ListRepositoryImpl) repositoryProvider.get());
    }

    /**
     * The only way to construct one.
     */
    public static ListsViewModelFactory create(Provider appProvider, Provider repositoryProvider) {
        return new ListsViewModelFactory(appProvider, repositoryProvider);
    }
}
