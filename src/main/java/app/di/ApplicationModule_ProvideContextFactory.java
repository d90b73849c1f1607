/*
 * Dagger Factory that supplies a Context. get() forwards the stored module to the static
 * provideContext, which calls getContext and rejects a null result with checkNotNullFromProvides.
 * Because the module's getContext returns its Application, this yields that same object.
 */
package app.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideContextFactory implements Factory<Context> {
    private final ApplicationModule module;

    private ApplicationModule_ProvideContextFactory(ApplicationModule module) {
        this.module = module;
    }

    @Override
    public Context get() {
        return provideContext(this.module);
    }

    public static ApplicationModule_ProvideContextFactory create(ApplicationModule module) {
        return new ApplicationModule_ProvideContextFactory(module);
    }

    public static Context provideContext(ApplicationModule instance) {
        return (Context) Preconditions.checkNotNullFromProvides(instance.getContext());
    }
}
