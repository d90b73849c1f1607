/*
 * Created through the nested Builder, an AndroidInjector.Factory, before dagger-android calls
 * inject.
 */
package app.di;

/**
 * Declares no members beyond those of the interface it extends.
 */
public interface PreferencesActivityInjector extends dagger.android.AndroidInjector {

    public interface Builder extends dagger.android.AndroidInjector.Factory {
    }
}
