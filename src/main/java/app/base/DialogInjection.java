/*
 * Assigns a DispatchingAndroidInjector to a DaggerAppCompatDialogFragment through its
 * MembersInjector. Each call overwrites the dialog's androidInjector, and the abstract holder
 * keeps no state of its own.
 */
package app.base;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatDialogFragment;
import dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector;

public abstract class DialogInjection {
    /**
     * Sets the dialog's androidInjector, from which its child fragments are injected.
     */
    public static void inject(DaggerAppCompatDialogFragment dialog, DispatchingAndroidInjector androidInjector) {
        DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(dialog, androidInjector);
    }
}
