/*
 * Base for injected dialog fragments that passes Firestore listener registrations on to the
 * hosting activity, which keeps them.
 */
package app.counter.edit

import app.preferences.Preferences
import app.listdialog.BaseActivity
import com.google.firebase.firestore.ListenerRegistration
import dagger.android.support.DaggerAppCompatDialogFragment

/**
 * Base dialog that hands subscriptions over to its [BaseActivity].
 */
open class BaseFragment : DaggerAppCompatDialogFragment() {

    lateinit var sharedPrefs: Preferences

    /**
     * The cast throws when the dialog is not attached or its host is not a BaseActivity.
     */
    fun addSubscription(sub: ListenerRegistration) {
        (activity as BaseActivity).addSubscription(sub)
    }
}
