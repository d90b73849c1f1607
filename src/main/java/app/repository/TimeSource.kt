package app.repository

/**
 * The name the Dagger component gives [FirestoreListSync].
 */
class TimeSource : FirestoreListSync()
