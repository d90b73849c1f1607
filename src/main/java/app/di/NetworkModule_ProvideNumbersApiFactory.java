/*
 * Dagger Factory for NumbersApi. get() calls the static provideNumbersApi, which asks the module
 * for a Retrofit-created NumbersApi and rejects null with checkNotNullFromProvides. The module
 * builds a new Retrofit on each call, so every get() creates a fresh one.
 */
package app.di;

import app.repository.NumbersApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideNumbersApiFactory implements Factory<NumbersApi> {
    private final NetworkModule module;

    private NetworkModule_ProvideNumbersApiFactory(NetworkModule module) {
        this.module = module;
    }

    @Override
    public NumbersApi get() {
        return provideNumbersApi(this.module);
    }

    public static NetworkModule_ProvideNumbersApiFactory create(NetworkModule module) {
        return new NetworkModule_ProvideNumbersApiFactory(module);
    }

    public static NumbersApi provideNumbersApi(NetworkModule instance) {
        return (NumbersApi) Preconditions.checkNotNullFromProvides(instance.provideNumbersApi());
    }
}
