/*
 * The one setter here stores the DispatchingAndroidInjector in TallyApplication's androidInjector
 * field, which must be public because the application class is in another package.
 */
package app.listdialog;

import dagger.android.DispatchingAndroidInjector;

import de.oblazo.strichliste.TallyApplication;

/**
 * Gives the application the injector that serves every activity, fragment, service and receiver.
 */
public abstract class TallyApplicationInjection {
    public static void injectAndroidInjector(TallyApplication instance, DispatchingAndroidInjector androidInjector) {
        instance.androidInjector = androidInjector;
    }
}
