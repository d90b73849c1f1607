package de.oblazo.strichliste

import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import de.oblazo.strichliste.models.ListModel

/**
 * Fills firstSpinner with the counters of the list picked in secondSpinner. Both activity
 * arguments are passed the same instance.
 */
class SpinnerSelectionListener(
    private val list: List<ListModel>,
    private val activity: WidgetConfigurationActivity,
    private val contextActivity: WidgetConfigurationActivity
) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {

        // position indexes list, so list must be the same list that backs secondSpinner's adapter.
        val selectedList: ListModel = list[position]
        val list = selectedList.counters
        val spinnerAdapter = ArrayAdapter(
            activity, // Use the passed context
            android.R.layout.simple_spinner_item,
            list
        )
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        // Setting a new adapter discards the earlier counter selection.
        contextActivity.binding.firstSpinner.adapter = spinnerAdapter // Use the passed context
    }

    override fun onNothingSelected(parent: AdapterView<*>) {
    }
}
