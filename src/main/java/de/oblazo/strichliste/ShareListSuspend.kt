/*
 * Exports a list's counter timestamps as CSV and passes it to the activity's share action.
 */
package de.oblazo.strichliste

import de.oblazo.strichliste.models.ListModel
import app.util.exportTimestampsCsv

suspend fun shareListSuspend(activity: MainActivity, selectedList: ListModel) {
    // Timestamps come from the counters of the stored selected list id, while the CSV and the
    // share title use selectedList.
    val list = activity.listViewModel.loadList(activity.listPrefs.selectedListId)
    val timestamps =
        activity.listViewModel.findTimestamps(list.counters.map { it.id }.toTypedArray())
    val csv = selectedList.exportTimestampsCsv(timestamps)

    activity.shareCsv(csv, selectedList.name)
}
