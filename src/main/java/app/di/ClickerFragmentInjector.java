/*
 * Dagger-android builds this injector through its Builder, an AndroidInjector.Factory, then calls
 * inject.
 */
package app.di;

/**
 * Declares no members beyond those of the interface it extends.
 */
public interface ClickerFragmentInjector extends dagger.android.AndroidInjector {

    public interface Builder extends dagger.android.AndroidInjector.Factory {
    }
}
