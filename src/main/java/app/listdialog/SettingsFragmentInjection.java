/*
 * Assigns SettingsFragment's DispatchingAndroidInjector and Preferences. The fragment shares this
 * package, so its fields need only package access, and the two setters are independent.
 */
package app.listdialog;

import dagger.android.DispatchingAndroidInjector;

import app.preferences.Preferences;

/**
 * Each setter writes one field of the settings fragment directly.
 */
public abstract class SettingsFragmentInjection {
    public static void injectAndroidInjector(SettingsFragment instance, DispatchingAndroidInjector androidInjector) {
        instance.androidInjector = androidInjector;
    }

    public static void injectSharedPrefs(SettingsFragment instance, Preferences sharedPrefs) {
        instance.sharedPrefs = sharedPrefs;
    }
}
