/*
 * Suspends until the activity's ListViewModel returns all stored lists.
 */
package de.oblazo.strichliste

import de.oblazo.strichliste.models.ListModel

/**
 * Returns the result of getAllLists directly, with no copy made.
 */
suspend fun loadListsSuspend(activity: MainActivity) : List<ListModel> {
    return activity.listViewModel.getAllLists()
}
