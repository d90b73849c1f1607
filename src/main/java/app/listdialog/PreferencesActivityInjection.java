/*
 * The single setter here targets PreferencesActivity, which is in another package, so its
 * sharedPrefs field must be public; a null is stored unchecked.
 */
package app.listdialog;

import app.preferences.Preferences;

import de.oblazo.strichliste.PreferencesActivity;

/**
 * Writes the settings screen's sharedPrefs directly.
 */
public abstract class PreferencesActivityInjection {
    public static void injectPreferences(PreferencesActivity instance, Preferences preferences) {
        instance.sharedPrefs = preferences;
    }
}
