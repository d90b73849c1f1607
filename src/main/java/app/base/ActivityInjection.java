/*
 * Assigns a DispatchingAndroidInjector to a DaggerAppCompatActivity through
 * DaggerAppCompatActivity_MembersInjector without building the activity. The abstract holder is
 * stateless and has one static method.
 */
package app.base;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

public abstract class ActivityInjection {
    /**
     * Sets the activity's androidInjector, from which its fragments are injected.
     */
    public static void inject(DaggerAppCompatActivity activity, DispatchingAndroidInjector androidInjector) {
        DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, androidInjector);
    }
}
