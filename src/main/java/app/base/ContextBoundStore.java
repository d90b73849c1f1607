/*
 * Abstract base that gives subclasses a PreferenceStore created by StoreFactory from the passed
 * context, and privately keeps that context's application context and the given AppConfig.
 */
package app.base;

import android.content.Context;

import core.AppConfig;
import core.StoreFactory;

import storage.PreferenceStore;

public abstract class ContextBoundStore {
    protected final PreferenceStore store;
    private final Context appContext;
    private final AppConfig config;

    protected ContextBoundStore(Context context, AppConfig appConfig) {
        this.store = StoreFactory.create(context);
        this.appContext = context.getApplicationContext();
        this.config = appConfig;
    }
}
