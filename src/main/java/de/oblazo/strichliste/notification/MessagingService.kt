/*
 * Applies shared-list updates pushed over Firebase messaging to local storage, but only while the
 * app process is in the background. onCreate registers the service as a process lifecycle observer
 * so that ON_START and ON_STOP flip the foreground flag, and onDestroy removes it again.
 * onMessageReceived reads the "list" JSON and the "sharedListId" from the message data and parses
 * the list with Moshi. On an IO coroutine it merges the list with the stored counters, saves them
 * through the injected view model and then requests a widget update.
 */
package de.oblazo.strichliste.notification

import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.squareup.moshi.Moshi
import dagger.android.AndroidInjection
import de.oblazo.strichliste.CounterWidgetProvider
import de.oblazo.strichliste.data.firestore.ListModelFirestore
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.data.FirestoreCounterMapper.mapToCounter
import de.oblazo.strichliste.models.mapToListModel
import app.util.sendWidgetUpdate
import app.viewmodel.ListSaveViewModel

/**
 * MessagingService
 *
 * Receives Firebase messages with shared list updates.
 * While the app is in the foreground, incoming messages are ignored.
 */
class MessagingService : FirebaseMessagingService(), LifecycleObserver {

    private val tag: String = MessagingService::class.java.simpleName
    /**
     * Starts false, so messages that arrive before any ON_START event are processed as if the app
     * were in the background.
     */
    private var foreground: Boolean = false

    @Inject lateinit var viewModel: ListSaveViewModel
    @Inject lateinit var moshi: Moshi

    override fun onCreate() {
        super.onCreate()
        // Registration is required for the lifecycle callbacks below to run; without it foreground
        // stays false and every message would be applied.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        ProcessLifecycleOwner.get().lifecycle.removeObserver(this)
    }

    // Tracks whether the app process is in the foreground
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onForegroundStart() {
        foreground = true
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onForegroundStop() {
        foreground = false
    }

    override fun onMessageReceived(message: RemoteMessage) {
        // Fills the viewModel and moshi fields; it must run before either field is read below, or
        // lateinit access throws.
        AndroidInjection.inject(this)

        if (!foreground) {
            val payload = message.data["list"] as String?
            val sharedListId = message.data["sharedListId"] as String?
            Log.d(tag, "Firebase message received for list with id $sharedListId. Payload: $payload")

            // The message is dropped quietly if either key is missing.
            if (payload != null && sharedListId != null) {
                // fromJson returns null for a JSON null payload, and that case is skipped by the
                // check below.
                val firestore = moshi.adapter(ListModelFirestore::class.java).fromJson(payload)
                if (firestore != null) {
                    val scope = CoroutineScope(Job() + Dispatchers.IO)
                    scope.launch {
                        val oldCounters = withContext(Dispatchers.IO) { viewModel.loadCounters(firestore.id) }
                        // Counters are matched to the stored ones by position to keep each one's
                        // shownAsNotification flag. For example, with 2 stored and 3 incoming
                        // counters, the third one gets false.
                        val counters = firestore.counters.mapIndexed { index, counterFirestore -> mapToCounter(counterFirestore, oldCounters.getOrNull(index)?.shownAsNotification ?: false) }.toMutableList()
                        val newListModel = mapToListModel(firestore, sharedListId, counters, -1)
                        viewModel.saveCounters(newListModel.id, null, newListModel.counters)
                        // Runs only after saveCounters returns, inside the same coroutine.
                        sendWidgetUpdate(this@MessagingService, CounterWidgetProvider::class.java)
                    }
                }
            }
        }
    }

    override fun onNewToken(token: String) {
        Log.d(tag, "Token refreshed")
    }
}
