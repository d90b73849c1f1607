/*
 * Each get() takes a Context from an untyped provider and passes it to the ListPreferences
 * constructor, which opens the SharedPreferences file again. A value that is not a Context fails
 * the cast with ClassCastException.
 */
package app.preferences;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory of {@link ListPreferences}: a new instance on each get().
 */
public final class ListPreferencesFactory implements Factory<ListPreferences> {
    private final Provider contextProvider;

    private ListPreferencesFactory(Provider contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public ListPreferences get() {
        return new ListPreferences((Context) contextProvider.get());
    }

    public static ListPreferencesFactory create(Provider contextProvider) {
        return new ListPreferencesFactory(contextProvider);
    }
}
