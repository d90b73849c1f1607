/*
 * Dagger Factory that supplies the Application held by an ApplicationModule. get() delegates to
 * the static provideApplication, which reads the module's getter and passes the result through
 * checkNotNullFromProvides, so a null from the module fails there instead of being injected.
 */
package app.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideApplicationFactory implements Factory<Application> {
    private final ApplicationModule module;

    private ApplicationModule_ProvideApplicationFactory(ApplicationModule module) {
        this.module = module;
    }

    @Override
    public Application get() {
        return provideApplication(this.module);
    }

    public static ApplicationModule_ProvideApplicationFactory create(ApplicationModule module) {
        return new ApplicationModule_ProvideApplicationFactory(module);
    }

    public static Application provideApplication(ApplicationModule instance) {
        return (Application) Preconditions.checkNotNullFromProvides(instance.getApplication());
    }
}
