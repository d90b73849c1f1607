package app.di;

import android.app.Application;

import x4.c_2;
import x4.d_2;

/**
 * Every get() returns the one Application the module holds, never a new object.
 */
public final class ApplicationModule_ProvideApplicationFactory implements d_2 {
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
        return (Application) c_2.e(instance.getApplication());
    }
}
