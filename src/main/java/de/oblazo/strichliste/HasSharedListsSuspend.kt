/*
 * Suspends while the activity's ListViewModel checks whether any shared list exists.
 */
package de.oblazo.strichliste

/**
 * Returns the Boolean from hasSharedLists unchanged to the suspended caller.
 */
suspend fun hasSharedListsSuspend(activity: MainActivity) : Boolean {
    return activity.listViewModel.hasSharedLists()
}
