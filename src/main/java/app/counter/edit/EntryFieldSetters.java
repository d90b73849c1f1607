package app.counter.edit;

import app.preferences.ListPreferences;
import app.preferences.Preferences;

import app.viewmodel.ListViewModel;
import app.viewmodel.TriviaViewModel;

/**
 * Each setter writes one fragment field directly with no checks; setSource fills listPrefs and
 * setTarget fills numbersTriviaViewModel.
 */
public abstract class EntryFieldSetters {
    public static void setSource(BaseListFragment baseListFragment, ListPreferences listPreferences) {
        baseListFragment.listPrefs = listPreferences;
    }

    public static void setWriter(BaseListFragment baseListFragment, ListViewModel listViewModel) {
        baseListFragment.listViewModel = listViewModel;
    }

    public static void setTarget(BaseListFragment baseListFragment, TriviaViewModel triviaViewModel) {
        baseListFragment.numbersTriviaViewModel = triviaViewModel;
    }

    public static void setPrefs(BaseListFragment baseListFragment, Preferences preferences) {
        baseListFragment.sharedPrefs = preferences;
    }
}
