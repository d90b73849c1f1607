package app.di;

import app.repository.NumbersApi;

import x4.c_2;
import x4.d_2;

/**
 * Nothing is cached: every get() calls provideNumbersApi, which builds a fresh client each time.
 */
public final class NetworkModule_ProvideNumbersApiFactory implements d_2 {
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
        return (NumbersApi) c_2.e(instance.provideNumbersApi());
    }
}
