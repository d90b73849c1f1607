/*
 * Assigns a DispatchingAndroidInjector to a DaggerFragment through DaggerFragment_MembersInjector.
 * The fragment is passed in already built, and the abstract holder keeps no state.
 */
package app.base;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment;
import dagger.android.support.DaggerFragment_MembersInjector;

public abstract class FragmentInjection {
    /**
     * Sets the fragment's androidInjector, from which its child fragments are injected.
     */
    public static void inject(DaggerFragment fragment, DispatchingAndroidInjector androidInjector) {
        DaggerFragment_MembersInjector.injectAndroidInjector(fragment, androidInjector);
    }
}
