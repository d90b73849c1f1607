/*
 * Assigns CreateListDialog's view model and preferences. The dialog shares this package, so
 * package-private fields are enough, and the two calls do not depend on each other.
 */
package app.listdialog;

import app.preferences.Preferences;
import app.viewmodel.ListPrefsViewModel;

/**
 * Both setters write the dialog's fields directly.
 */
public abstract class CreateListDialogFieldSetters {
    public static void setViewModel(CreateListDialog instance, ListPrefsViewModel listPrefsViewModel) {
        instance.createListViewModel = listPrefsViewModel;
    }

    public static void setPrefs(CreateListDialog instance, Preferences preferences) {
        instance.prefs = preferences;
    }
}
