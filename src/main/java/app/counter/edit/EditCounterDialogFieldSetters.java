/*
 * Static setters that hand an EditCounterDialog its view model and list preferences from outside
 * the dialog.
 */
package app.counter.edit;

import app.preferences.ListPreferences;

import app.viewmodel.CounterViewModel;

/**
 * Each setter assigns straight into the dialog's field without a null check, so a null argument
 * leaves that field null.
 */
public abstract class EditCounterDialogFieldSetters {
    public static void setCounterViewModel(EditCounterDialog editCounterDialog, CounterViewModel counterViewModel) {
        // The field filled is named createCounterViewModel, though the parameter type is
        // CounterViewModel.
        editCounterDialog.createCounterViewModel = counterViewModel;
    }

    public static void setListPrefs(EditCounterDialog editCounterDialog, ListPreferences listPreferences) {
        editCounterDialog.listPrefs = listPreferences;
    }
}
