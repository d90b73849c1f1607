package app.di;

import android.content.Context;

import app.preferences.Preferences;

public final class ContextModule {
    private final Context ctx;

    /**
     * ctx is passed with its name to t5.l_2.f before being stored.
     */
    public ContextModule(Context ctx) {
        t5.l_2.f(ctx, "ctx");
        this.ctx = ctx;
    }

    /**
     * Creates a new Preferences on every call; nothing is cached.
     */
    public final Preferences provideContextHelper() {
        return new Preferences(this.ctx);
    }
}
