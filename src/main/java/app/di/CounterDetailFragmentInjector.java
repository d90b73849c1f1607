package app.di;

import dagger.android.AndroidInjector;

/**
 * Declares no members beyond those of the interface it extends.
 */
public interface CounterDetailFragmentInjector extends AndroidInjector {

    public interface Builder extends AndroidInjector.Factory {
    }
}
