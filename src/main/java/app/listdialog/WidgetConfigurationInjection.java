/*
 * Static setters for WidgetConfigurationActivity's preferences, repository, view model and Moshi.
 * The activity is in another package, so each target field must be public. The repository arrives
 * as the concrete ListRepositoryImpl, not the ListRepository interface. Each setter stands alone,
 * so any order works, and no argument is checked for null.
 */
package app.listdialog;

import app.preferences.Preferences;
import app.repository.ListRepositoryImpl;
import app.viewmodel.ListsViewModel;

import com.squareup.moshi.Moshi;

import de.oblazo.strichliste.WidgetConfigurationActivity;

/**
 * Each setter writes one field of the widget configuration screen directly.
 */
public abstract class WidgetConfigurationInjection {
    public static void injectPreferences(WidgetConfigurationActivity instance, Preferences preferences) {
        instance.sharedPrefs = preferences;
    }

    public static void injectListRepository(WidgetConfigurationActivity instance, ListRepositoryImpl repository) {
        instance.repository = repository;
    }

    public static void injectListsViewModel(WidgetConfigurationActivity instance, ListsViewModel listsViewModel) {
        instance.widgetConfigViewModel = listsViewModel;
    }

    public static void injectMoshi(WidgetConfigurationActivity instance, Moshi moshi) {
        instance.moshi = moshi;
    }
}
