/*
 * Static setters for four BaseListFragment fields: list preferences, the list view model, the
 * trivia view model and shared preferences. None of them checks for null or for whether the others
 * have run.
 */
package app.counter.edit;

import app.preferences.ListPreferences;
import app.preferences.Preferences;

import app.viewmodel.ListViewModel;
import app.viewmodel.TriviaViewModel;

/**
 * Each setter writes one fragment field directly with no checks; setListPrefs fills listPrefs and
 * setTriviaViewModel fills numbersTriviaViewModel.
 */
public abstract class BaseListFragmentFieldSetters {
    public static void setListPrefs(BaseListFragment baseListFragment, ListPreferences listPreferences) {
        baseListFragment.listPrefs = listPreferences;
    }

    public static void setListViewModel(BaseListFragment baseListFragment, ListViewModel listViewModel) {
        // BaseCounterListFragment saves every sort, move, add, delete and reset through the view
        // model set here.
        baseListFragment.listViewModel = listViewModel;
    }

    public static void setTriviaViewModel(BaseListFragment baseListFragment, TriviaViewModel triviaViewModel) {
        baseListFragment.numbersTriviaViewModel = triviaViewModel;
    }

    public static void setPrefs(BaseListFragment baseListFragment, Preferences preferences) {
        baseListFragment.sharedPrefs = preferences;
    }
}
