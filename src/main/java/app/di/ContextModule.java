package app.di;

import android.content.Context;

import app.preferences.Preferences;

import kotlin.jvm.internal.Intrinsics;

public final class ContextModule {
    private final Context ctx;

    /**
     * ctx is checked for null with its name before being stored.
     */
    public ContextModule(Context ctx) {
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        this.ctx = ctx;
    }

    /**
     * Creates a new Preferences on every call; nothing is cached.
     */
    public final Preferences providePreferences() {
        return new Preferences(this.ctx);
    }
}
