package de.oblazo.strichliste

/**
 * Returns the Boolean from syncLists unchanged to the suspended caller.
 */
suspend fun syncListsSuspend(activity: MainActivity) : Boolean {
    return activity.listViewModel.syncLists()
}
