/*
 * Dagger factory that binds Preferences through ContextModule. create wraps the module, and get
 * passes it to the static providePreferences, which other code can call without a factory
 * instance.
 */
package app.di;

import app.preferences.Preferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Each get() delegates to the module, so every call yields a fresh Preferences object.
 */
public final class ContextModule_ProvidePreferencesFactory implements Factory<Preferences> {
    private final ContextModule module;

    private ContextModule_ProvidePreferencesFactory(ContextModule module) {
        this.module = module;
    }

    @Override
    public Preferences get() {
        return providePreferences(this.module);
    }

    public static ContextModule_ProvidePreferencesFactory create(ContextModule module) {
        return new ContextModule_ProvidePreferencesFactory(module);
    }

    public static Preferences providePreferences(ContextModule instance) {
        // checkNotNullFromProvides throws NullPointerException if the module returns null, so this
        // binding never yields null.
        return (Preferences) Preconditions.checkNotNullFromProvides(instance.providePreferences());
    }
}
