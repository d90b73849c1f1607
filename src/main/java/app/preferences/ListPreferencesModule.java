package app.preferences;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory of {@link ListPreferences}: a new instance on each get().
 */
public final class ListPreferencesModule implements Factory<ListPreferences> {
    private final Provider contextProvider;

    private ListPreferencesModule(Provider contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public ListPreferences get() {
        return new ListPreferences((Context) contextProvider.get());
    }

    public static ListPreferencesModule provideListPreferences(Provider contextProvider) {
        return new ListPreferencesModule(contextProvider);
    }
}
