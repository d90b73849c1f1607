/*
 * Static setters that assign the statistics screen's view model and both preference stores. The
 * activity lives in another package, so the fields they write must be public. Each setter is
 * independent of the others, and none checks its argument for null.
 */
package app.statistics;

import app.preferences.ListPreferences;
import app.preferences.Preferences;
import app.viewmodel.StatisticsViewModel;

import de.oblazo.strichliste.ui.statistics.StatisticsActivity;

/**
 * Each setter writes one field of the statistics screen directly.
 */
public abstract class StatisticsActivityInjection {
    public static void injectViewModel(StatisticsActivity instance, StatisticsViewModel viewModel) {
        instance.viewModel = viewModel;
    }

    public static void injectPrefs(StatisticsActivity instance, Preferences prefs) {
        instance.prefs = prefs;
    }

    public static void injectListPrefs(StatisticsActivity instance, ListPreferences listPrefs) {
        instance.listPrefs = listPrefs;
    }
}
