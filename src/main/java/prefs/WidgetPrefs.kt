/*
 * Reads, writes and removes one widget's WidgetData as Moshi JSON, under a key built from its id,
 * such as widget_7 for id 7.
 */
package prefs

import app.preferences.Preferences
import com.squareup.moshi.Moshi
import de.oblazo.strichliste.models.widget.WidgetData

/**
 * Each home-screen widget's configuration, stored as WidgetData JSON in the app's preferences
 * under the widget's id.
 */
object WidgetPrefs {

    /**
     * A null id still yields a key, the text widget_null, because string templates print null.
     */
    private fun key(widgetId: Int?) = "widget_$widgetId"

    /**
     * Null while no configuration is stored for this widget.
     */
    fun load(prefs: Preferences, widgetId: Int, moshi: Moshi): WidgetData? =
        prefs.getString(key(widgetId))?.let { moshi.adapter(WidgetData::class.java).fromJson(it) }

    fun saveWidgetData(prefs: Preferences, data: WidgetData, moshi: Moshi) {
        prefs.putString(key(data.widgetId), moshi.adapter(WidgetData::class.java).toJson(data))
    }

    fun delete(prefs: Preferences, widgetId: Int) {
        prefs.remove(key(widgetId))
    }
}
