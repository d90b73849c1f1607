/*
 * Dagger Factory for Moshi. get() forwards to the static provideMoshi, which calls the module and
 * applies checkNotNullFromProvides. Because the module runs a new Moshi.Builder on every call,
 * each get() triggers a fresh build.
 */
package app.di;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MoshiModule_ProvideMoshiFactory implements Factory<Moshi> {
    private final MoshiModule module;

    private MoshiModule_ProvideMoshiFactory(MoshiModule module) {
        this.module = module;
    }

    @Override
    public Moshi get() {
        return provideMoshi(this.module);
    }

    public static MoshiModule_ProvideMoshiFactory create(MoshiModule module) {
        return new MoshiModule_ProvideMoshiFactory(module);
    }

    public static Moshi provideMoshi(MoshiModule instance) {
        return (Moshi) Preconditions.checkNotNullFromProvides(instance.provideMoshi());
    }
}
