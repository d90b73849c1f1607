/*
 * Static setters that fill CounterWidgetProvider's preferences, Moshi and widget view model. The
 * provider is in another package, so these fields must be public. Each setter is independent of
 * the others and stores its argument without a null check.
 */
package app.listdialog;

import app.preferences.Preferences;
import app.viewmodel.WidgetViewModel;

import com.squareup.moshi.Moshi;

import de.oblazo.strichliste.CounterWidgetProvider;

/**
 * Each setter writes one field of the widget provider directly.
 */
public abstract class CounterWidgetInjection {
    public static void injectSharedPrefs(CounterWidgetProvider instance, Preferences sharedPrefs) {
        instance.sharedPrefs = sharedPrefs;
    }

    public static void injectMoshi(CounterWidgetProvider instance, Moshi moshi) {
        instance.moshi = moshi;
    }

    public static void injectWidgetViewModel(CounterWidgetProvider instance, WidgetViewModel widgetViewModel) {
        instance.widgetViewModel = widgetViewModel;
    }
}
