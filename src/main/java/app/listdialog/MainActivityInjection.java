/*
 * Dagger calls these setters to fill MainActivity's injected fields, one dependency each.
 * MainActivity lives in another package, so every field written here must be public. The setters
 * are independent, so their order does not matter. None of them checks its argument, so a null is
 * stored as given. Some field names differ from the parameter names, such as preferences going
 * into sharedPrefs.
 */
package app.listdialog;

import app.preferences.ListPreferences;
import app.preferences.Preferences;
import app.viewmodel.ListViewModel;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.squareup.moshi.Moshi;

import de.oblazo.strichliste.MainActivity;

/**
 * Each setter writes one field of the main screen directly.
 */
public abstract class MainActivityInjection {
    public static void injectPreferences(MainActivity instance, Preferences preferences) {
        instance.sharedPrefs = preferences;
    }

    public static void injectListPreferences(MainActivity instance, ListPreferences listPreferences) {
        instance.listPrefs = listPreferences;
    }

    public static void injectListViewModel(MainActivity instance, ListViewModel listViewModel) {
        instance.listViewModel = listViewModel;
    }

    public static void injectMoshi(MainActivity instance, Moshi moshi) {
        instance.moshi = moshi;
    }

    public static void injectAnalytics(MainActivity instance, FirebaseAnalytics analytics) {
        instance.analytics = analytics;
    }
}
