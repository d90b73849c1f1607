/*
 * Static setters that write a Preferences and a SharedListViewModel straight into a
 * JoinListDialog's prefs and viewModel fields from outside the dialog.
 */
package app.counter.edit;

import app.preferences.Preferences;

import app.viewmodel.SharedListViewModel;

public abstract class JoinListFieldSetters {
    public static void setPrefs(JoinListDialog joinListDialog, Preferences preferences) {
        joinListDialog.prefs = preferences;
    }

    public static void setViewModel(JoinListDialog joinListDialog, SharedListViewModel sharedListViewModel) {
        joinListDialog.viewModel = sharedListViewModel;
    }
}
