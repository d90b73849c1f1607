/*
 * Collects Firestore ListenerRegistration objects from subclasses and detaches every one of them
 * when the activity is destroyed.
 */
package app.listdialog

import com.google.firebase.firestore.ListenerRegistration
import dagger.android.support.DaggerAppCompatActivity

/**
 * Base of the app's activities. DaggerAppCompatActivity injects it in onCreate and serves its
 * fragments' injection; the Firestore listeners its screens add live until it is destroyed.
 */
open class BaseActivity : DaggerAppCompatActivity() {

    private val subscriptions = mutableListOf<ListenerRegistration>()

    fun addSubscription(sub: ListenerRegistration) {
        subscriptions.add(sub)
    }

    override fun onDestroy() {
        // Each registration is removed before the list is cleared, and both steps run before
        // super.onDestroy.
        subscriptions.forEach { it.remove() }
        subscriptions.clear()
        super.onDestroy()
    }
}
