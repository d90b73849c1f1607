/*
 * Drives the home-screen counter widgets. Each widget id maps to WidgetData saved through
 * WidgetPrefs, which holds the counter id, the list id and the colour, and the counter itself is
 * loaded through the view model. System updates, WIDGET_UPDATE broadcasts and button taps all end
 * in showCounter, which rebuilds the whole RemoteViews. A tap carries the widget id inside its
 * action plus a click flag, and it adds the counter's step before redrawing. Deleting a widget
 * removes its saved data.
 */
package de.oblazo.strichliste

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.os.Build
import android.widget.RemoteViews
import com.squareup.moshi.Moshi
import app.action.CounterAction
import de.oblazo.strichliste.models.Counter
import de.oblazo.strichliste.models.ListTypes
import de.oblazo.strichliste.models.widget.WidgetData
import dagger.android.AndroidInjection
import javax.inject.Inject
import app.preferences.Preferences
import prefs.WidgetPrefs
import app.util.toPlainDecimalString
import app.viewmodel.WidgetViewModel

class CounterWidgetProvider : AppWidgetProvider() {

    /**
     * Extra key that marks a broadcast as a button tap. A matching action without this flag only
     * redraws.
     */
    private val CLICK_ACTION = "de.oblazo.strichliste.WIDGET_CLICK"

    @Inject
    lateinit var widgetViewModel: WidgetViewModel

    @Inject
    lateinit var sharedPrefs: Preferences

    @Inject
    lateinit var moshi: Moshi

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        // There may be multiple widgets active, so update all of them
        super.onUpdate(context, appWidgetManager, appWidgetIds)

        // Field injection must run before the lateinit fields are read, or reading them throws
        // UninitializedPropertyAccessException.
        AndroidInjection.inject(this, context);

        for (appWidgetId in appWidgetIds) {
            val data = WidgetPrefs.load(sharedPrefs, widgetId = appWidgetId, moshi = moshi)
            // Widgets with no saved data, or whose counter no longer loads, are left as they are.
            if (data != null) {
                val counter = widgetViewModel.loadCounter(data.counterId)
                if(counter != null) {
                    showCounter(context, appWidgetManager, appWidgetId, data, counter)
                }
            }
        }
    }

    /**
     * Each update replaces the whole widget, so every update shows the title, the value, the
     * colour and the click intent together.
     */
    private fun showCounter(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int, data: WidgetData, counter: Counter) {
        val views = RemoteViews(context.getPackageName(), R.layout.widget_layout)
        val list = widgetViewModel.loadList(data.listId)
        // Clicker lists show the list name instead of the counter title.
        val title = if (list.type == ListTypes.CLICKER) list.name else counter.title
        views.setTextViewText(R.id.counter_title, title);
        views.setTextViewText(R.id.counter_value, counter.value.toPlainDecimalString())

        // Tints the plus icon with the widget's saved colour and sets it fully opaque.
        views.setInt(R.id.im_plus_one, "setColorFilter", data.color)
        views.setInt(R.id.im_plus_one, "setAlpha", 255)

        val intent = Intent(context, CounterWidgetProvider::class.java).apply {
            // Putting the widget id in the action keeps each widget's intent distinct. With a
            // shared action and request code 0, PendingIntents would match, and
            // FLAG_UPDATE_CURRENT would overwrite one widget's extras with another's. onReceive
            // parses the id back out of this action.
            action = "de.oblazo.strichliste.WIDGET_ACTION_$appWidgetId"
            putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
            putExtra(CLICK_ACTION, true)
        }

        // From Android 12 (API 31) a PendingIntent must declare its mutability, so FLAG_IMMUTABLE
        // is added there.
        val pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        }else{
            PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        }

        views.setOnClickPendingIntent(R.id.cbtn_plus_one, pendingIntent)
        // Instruct the widget manager to update the widget
        appWidgetManager.updateAppWidget(appWidgetId, views)
    }

    override fun onReceive(context: Context, intent: Intent) {
        AndroidInjection.inject(this, context);

        // Check if the intent's action matches the button click
        val appWidgetManager = AppWidgetManager.getInstance(context)
        // Tap intents are handled in this branch. WIDGET_UPDATE refreshes the ids listed in its
        // extras, and any other action only goes to super.
        if (intent.getAction() != null && intent.getAction()!!.startsWith("de.oblazo.strichliste.WIDGET_ACTION_")) {
            // 36 is the length of "de.oblazo.strichliste.WIDGET_ACTION_", so "…WIDGET_ACTION_42"
            // yields 42. A non-numeric suffix throws NumberFormatException.
            val appWidgetId = intent.getAction()!!.substring(36).toInt()
            // INVALID_APPWIDGET_ID is 0, so an action ending in 0 is ignored.
            if(appWidgetId != AppWidgetManager.INVALID_APPWIDGET_ID) {
                val data = WidgetPrefs.load(sharedPrefs, appWidgetId, moshi)
                if (data != null) {
                    val counter = widgetViewModel.loadCounter(data.counterId)

                    if(counter != null) {
                        if (intent.getBooleanExtra(CLICK_ACTION, false)) {
                            // The value is raised in memory first, and applyAction then gets the
                            // updated counter with ADD. For example, value 3 with step 1 becomes 4
                            // before the redraw.
                            counter.value = counter.value + counter.countStep
                            widgetViewModel.applyAction(counter, CounterAction.ADD)
                        }

                        // Redraws even without the click flag, so such an intent just refreshes
                        // this widget.
                        showCounter(context, appWidgetManager, appWidgetId, data, counter)
                    }
                }
            }
        }else if(intent.getAction() != null && intent.getAction() == "de.oblazo.strichliste.WIDGET_UPDATE") {
            // Retrieve all the widget IDs linked to this provider.
            intent.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS)?.let { ids ->
                for (appWidgetId in ids) {
                    if (appWidgetId != AppWidgetManager.INVALID_APPWIDGET_ID) {
                        val data = WidgetPrefs.load(sharedPrefs, appWidgetId, moshi)
                        if (data != null) {
                            val counter = widgetViewModel.loadCounter(data.counterId)

                            if (counter != null) {
                                showCounter(context, appWidgetManager, appWidgetId, data, counter)
                            }
                        }
                    }
                }
            }
        }
        // super.onReceive routes the standard widget broadcasts to onUpdate and onDeleted.
        super.onReceive(context, intent)
    }

    override fun onDeleted(context: Context, appWidgetIds: IntArray?) {
        super.onDeleted(context, appWidgetIds)
        // Removes each deleted widget's saved data. A null array does nothing.
        appWidgetIds?.forEach { WidgetPrefs.delete(sharedPrefs, it) }
    }
}
