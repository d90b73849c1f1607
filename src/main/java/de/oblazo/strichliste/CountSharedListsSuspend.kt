/*
 * Suspends while the activity's ListViewModel counts shared lists, then returns that count.
 */
package de.oblazo.strichliste

/**
 * Returns the count from countSharedLists unchanged, for use in coroutines.
 */
suspend fun countSharedListsSuspend(activity: MainActivity) : Int  {
    return activity.listViewModel.countSharedLists()
}
