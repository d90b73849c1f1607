package de.oblazo.strichliste

import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import de.oblazo.strichliste.models.ListModel

/**
 * Fills spinnerCounter with the counters of the list picked in spinnerList.
 */
class SpinnerSelectionListener(
    private val lists: List<ListModel>,
    private val activity: WidgetConfigurationActivity
) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {

        // position indexes lists, so lists must be the same list that backs spinnerList's adapter.
        val selectedList: ListModel = lists[position]
        val counters = selectedList.counters
        val spinnerAdapter = ArrayAdapter(
            activity,
            android.R.layout.simple_spinner_item,
            counters
        )
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        // Setting a new adapter discards the earlier counter selection.
        activity.binding.spinnerCounter.adapter = spinnerAdapter
    }

    override fun onNothingSelected(parent: AdapterView<*>) {
    }
}
