package app.di;

import app.repository.NumbersApi;

import k7.L_2;

public final class NetworkModule {
    public final NumbersApi provideNumbersApi() {
        // Builds a new client and NumbersApi implementation on every call.
        Object api = new L_2.b_2().b("http://numbersapi.com").a(l7.a_2.f()).d().b(NumbersApi.class);
        t5.l_2.e(api, "create(...)");
        return (NumbersApi) api;
    }
}
