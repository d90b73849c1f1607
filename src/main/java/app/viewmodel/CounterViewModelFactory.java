/*
 * Builds a new CounterViewModel on every get from three injected providers, asking each provider
 * again each time.
 */
package app.viewmodel;

import android.app.Application;

import app.repository.ListRepositoryImpl;
import app.repository.TimestampRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory of {@link CounterViewModel}; the providers come in the order of its constructor.
 */
public final class CounterViewModelFactory implements Factory<CounterViewModel> {
    /**
     * Raw Provider types: get casts each result, so a provider of the wrong type fails only when
     * get runs.
     */
    private final Provider appProvider;
    private final Provider repositoryProvider;
    private final Provider timestampRepositoryProvider;

    /**
     * Private; instances come only from create.
     */
    private CounterViewModelFactory(Provider appProvider, Provider repositoryProvider, Provider timestampRepositoryProvider) {
        this.appProvider = appProvider;
        this.repositoryProvider = repositoryProvider;
        this.timestampRepositoryProvider = timestampRepositoryProvider;
    }

    @Override
    public CounterViewModel get() {
        // Whether repositories are shared between view models depends on how the providers are
        // scoped.
        return new CounterViewModel((Application) appProvider.get(), (ListRepositoryImpl) repositoryProvider.get(), (TimestampRepository) timestampRepositoryProvider.get());
    }

    public static CounterViewModelFactory create(Provider appProvider, Provider repositoryProvider, Provider timestampRepositoryProvider) {
        return new CounterViewModelFactory(appProvider, repositoryProvider, timestampRepositoryProvider);
    }
}
