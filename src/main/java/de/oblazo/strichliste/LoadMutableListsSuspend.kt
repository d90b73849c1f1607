/*
 * Loads all stored lists through the activity's ListViewModel; MainActivity then sorts the result
 * in place for its drawer.
 */
package de.oblazo.strichliste

import de.oblazo.strichliste.models.ListModel

/**
 * Returns a new mutable copy, so the caller can change it without touching the source.
 */
suspend fun loadMutableListsSuspend(activity: MainActivity) : MutableList<ListModel> {
    return activity.listViewModel.getAllLists().toMutableList()
}
