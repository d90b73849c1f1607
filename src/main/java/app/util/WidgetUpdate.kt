/*
 * Broadcasts one explicit intent carrying the ids of every placed widget of a provider class.
 */
package app.util

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent

/**
 * Asks every widget of [provider] to show the stored values again (the provider's WIDGET_UPDATE
 * action).
 */
fun sendWidgetUpdate(context: Context, provider: Class<out AppWidgetProvider>) {
    // Empty when no widget of that provider is placed; the broadcast is still sent.
    val ids = AppWidgetManager.getInstance(context).getAppWidgetIds(ComponentName(context, provider))
    val intent = Intent(context, provider)
        .setAction("de.oblazo.strichliste.WIDGET_UPDATE")
        .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids)
    context.sendBroadcast(intent)
}
