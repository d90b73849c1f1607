package app.di;

import android.content.Context;

import x4.c_2;
import x4.d_2;

/**
 * Yields the module's Application typed as a Context, the same object the Application binding
 * returns.
 */
public final class ApplicationModule_ProvideContextFactory implements d_2 {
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
        return (Context) c_2.e(instance.getContext());
    }
}
