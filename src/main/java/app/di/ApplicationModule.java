/*
 * Holds one Application, null-checked at construction, and hands it out both as Application and as
 * Context, so both getters return the same object.
 */
package app.di;

import android.app.Application;
import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

public final class ApplicationModule {
    private final Application application;

    public ApplicationModule(Application application) {
        Intrinsics.checkNotNullParameter(application, "application");
        this.application = application;
    }

    public final Application getApplication() {
        return this.application;
    }

    public final Context getContext() {
        return this.application;
    }
}
