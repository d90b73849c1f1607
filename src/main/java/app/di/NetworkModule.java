package app.di;

import app.repository.NumbersApi;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;

public final class NetworkModule {
    /**
     * The system property that points the trivia calls at another server (runs and tests set it
     * to the local trivia stand-in).
     */
    public static final String BASE_URL_PROPERTY = "numbers.api.url";

    public final NumbersApi provideNumbersApi() {
        // Builds a new client and NumbersApi implementation on every call.
        String baseUrl = System.getProperty(BASE_URL_PROPERTY, "http://numbersapi.com");
        Object api = new Retrofit.Builder().baseUrl(baseUrl).addConverterFactory(MoshiConverterFactory.create()).build().create(NumbersApi.class);
        Intrinsics.checkNotNullExpressionValue(api, "create(...)");
        return (NumbersApi) api;
    }
}
