/*
 * Loads one list by id through the activity's ListViewModel; MainActivity's share option ignores a
 * null result.
 */
package de.oblazo.strichliste

import de.oblazo.strichliste.models.ListModel

/**
 * A null result from fetchList is passed through to the caller unchanged.
 */
suspend fun fetchListSuspend(activity: MainActivity, selectedListId: String) : ListModel? {
    return activity.listViewModel.fetchList(selectedListId )
}
