package app.di;

import app.preferences.Preferences;

import x4.c_2;
import x4.d_2;

/**
 * Each get() delegates to the module, so every call yields a fresh Preferences object.
 */
public final class ContextModule_ProvideContextHelperFactory implements d_2 {
    private final ContextModule module;

    private ContextModule_ProvideContextHelperFactory(ContextModule module) {
        this.module = module;
    }

    @Override
    public Preferences get() {
        return provideContextHelper(this.module);
    }

    public static ContextModule_ProvideContextHelperFactory create(ContextModule module) {
        return new ContextModule_ProvideContextHelperFactory(module);
    }

    public static Preferences provideContextHelper(ContextModule instance) {
        return (Preferences) c_2.e(instance.provideContextHelper());
    }
}
