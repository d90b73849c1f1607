package app.di;

import app.preferences.Preferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Each get() delegates to the module, so every call yields a fresh Preferences object.
 */
public final class ContextModule_ProvideContextHelperFactory implements Factory<Preferences> {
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
        return (Preferences) Preconditions.checkNotNullFromProvides(instance.provideContextHelper());
    }
}
