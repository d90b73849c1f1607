package app.di;

import android.app.Application;
import android.content.Context;

public final class ApplicationModule {
    private final Application application;

    public ApplicationModule(Application application) {
        t5.l_2.f(application, "application");
        this.application = application;
    }

    public final Application getApplication() {
        return this.application;
    }

    /**
     * Returns the same Application as getApplication, typed as Context.
     */
    public final Context getContext() {
        return this.application;
    }
}
