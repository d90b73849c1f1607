/*
 * Lets the user pick a list, one of its counters and a color for a home-screen widget, then stores
 * that choice and asks the widgets to update. onCreate reads the widget id from the launching
 * intent, fills spinnerList from the view model's lists, and lets SpinnerSelectionListener refill
 * spinnerCounter each time a list is picked. A single WidgetData collects the color from the
 * palette dialog and the ids at save time. Saving works only when the stored purchased SKU is one
 * of the tally SKUs; otherwise a purchase dialog opens instead.
 */
package de.oblazo.strichliste

import app.preferences.Preferences
import prefs.WidgetPrefs
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import app.counter.edit.AppScreen
import app.counter.edit.PurchaseSupportDialog
import app.counter.edit.getTallySkus
import app.databinding.ColorPaletteBinding
import app.databinding.ActivityWidgetConfigurationBinding
import app.repository.ListRepositoryImpl
import app.viewmodel.ListsViewModel
import com.squareup.moshi.Moshi
import dagger.hilt.android.AndroidEntryPoint
import de.oblazo.strichliste.models.Counter
import de.oblazo.strichliste.models.ListModel
import de.oblazo.strichliste.models.widget.WidgetData
import app.listdialog.BaseActivity
import javax.inject.Inject

@AndroidEntryPoint
class WidgetConfigurationActivity : BaseActivity() {

    @Inject
    lateinit var sharedPrefs: Preferences

    @Inject
    lateinit var repository: ListRepositoryImpl

    @Inject
    lateinit var widgetConfigViewModel: ListsViewModel

    @Inject
    lateinit var moshi: Moshi

    /**
     * Public so SpinnerSelectionListener can reach spinnerCounter through it; it is set at the
     * start of onCreate, before any listener can fire.
     */
    lateinit var binding: ActivityWidgetConfigurationBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityWidgetConfigurationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Set early so that leaving without saving reports cancellation to the widget host; the
        // save handler replaces it with RESULT_OK.
        setResult(RESULT_CANCELED)

        // The info box shows only for users whose purchased SKU is not one of the tally SKUs.
        if (sharedPrefs.purchasedSku() in getTallySkus()) {
            binding.infoBox.visibility = View.GONE
        }else{
            binding.infoBox.visibility = View.VISIBLE
        }

        val extras = intent.extras
        // INVALID_APPWIDGET_ID stands for both missing extras and an invalid id, so a single check
        // covers both.
        var appWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID
        if (extras != null) {
            appWidgetId = intent.extras?.getInt(
                AppWidgetManager.EXTRA_APPWIDGET_ID,
                AppWidgetManager.INVALID_APPWIDGET_ID
            ) ?: AppWidgetManager.INVALID_APPWIDGET_ID
        }

        if (appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            finish()
        }

        // The same list instance backs the adapter and the listener, so a spinner position points
        // to the same ListModel in both.
        val list = widgetConfigViewModel.lists
        val spinnerAdapter: ArrayAdapter<ListModel> = ArrayAdapter(this, android.R.layout.simple_spinner_item, list)

        spinnerAdapter.setDropDownViewResource(
            android.R.layout.simple_spinner_dropdown_item
        )

        binding.spinnerList.adapter = spinnerAdapter
        // Picking a list swaps spinnerCounter's adapter for that list's counters, so the counter
        // choice always belongs to the selected list.
        binding.spinnerList.onItemSelectedListener =
            SpinnerSelectionListener(list, this)

        // One instance per screen, shared by the color dialog and the save handler, so the picked
        // color carries over between dialog openings and into the saved data.
        val data = WidgetData()

        binding.colorSelector.setOnClickListener {
            // Inflate the color palette view
            val paletteBinding = ColorPaletteBinding.inflate(layoutInflater, null, false)
            val dialogView = paletteBinding.root

            val builder = AlertDialog.Builder(this)
                .setTitle(R.string.color_picker_title)
                .setView(dialogView)

            val alertDialog = builder.show()
            // Preselects the last picked color, or WidgetData's initial color on the first
            // opening.
            paletteBinding.colorPalette.setSelectedColor(data.color)
            paletteBinding.colorPalette.setOnColorSelectedListener { color ->
                data.color = color
                // This assumes colorCircle's background is a GradientDrawable. Any other
                // drawable throws ClassCastException here.
                val shape = binding.colorCircle.background as GradientDrawable
                shape.setColor(color)
                // Handle color selection
                alertDialog.dismiss()
            }
        }

        binding.btnSaveConfig.setOnClickListener {
            // Only tally SKUs may save; the else branch offers a purchase instead and leaves the
            // result canceled.
            if (getTallySkus().contains(sharedPrefs.purchasedSku())) {
            // Either spinner can be empty, for example when there are no lists or the chosen list
            // has no counters, and then nothing is saved.
            if (binding.spinnerList.selectedItem == null || binding.spinnerCounter.selectedItem == null) {
                Toast.makeText(this, R.string.creating_widget_without_setup, Toast.LENGTH_LONG)
                    .show()
                return@setOnClickListener
            } else {
                // The casts rely on spinnerList showing ListModel items and spinnerCounter showing
                // the selected list's counters.
                data.listId = (binding.spinnerList.selectedItem as ListModel).id
                data.counterId = (binding.spinnerCounter.selectedItem as Counter).id
                data.widgetId = appWidgetId
            }

            WidgetPrefs.saveWidgetData(sharedPrefs, data, moshi)

            // Make sure we pass back the original appWidgetId
            val resultValue = Intent()
            // The widget host matches this result to the new widget by this id.
            resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
            setResult(RESULT_OK, resultValue)

            // This is the intent to broadcast to the AppWidgetManager
            val intent = Intent(this, CounterWidgetProvider::class.java)
            intent.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
            // Collects the ids of every CounterWidgetProvider widget, not only the new one, so the
            // update broadcast carries all of them.
            val ids: IntArray = AppWidgetManager.getInstance(this).getAppWidgetIds(
                ComponentName(this, CounterWidgetProvider::class.java)
            )
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids)

            // Send the broadcast to the AppWidgetManager
            sendBroadcast(intent)
            finish()
            }else{
                val dialogFragment = PurchaseSupportDialog.newInstance(AppScreen.WIDGET, getString(R.string.unlock_widgets))
                val fragmentTransaction = supportFragmentManager.beginTransaction()
                dialogFragment.show(fragmentTransaction, "purchase_support_dialog")
            }
        }
    }
}
