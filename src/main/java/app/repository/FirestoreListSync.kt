/*
 * Keeps a shared list in step with a document in the Firestore "lists" collection. It creates the
 * document under a fresh six-character ID, uploads the title and a debounced counter array, and
 * listens for remote snapshots. Writes are fire-and-forget with log-only callbacks, while reads
 * are awaited inside coroutines. The handler is state shared by the debounced upload path and the
 * snapshot listener. A remote snapshot cancels any queued upload, then reconciles the local list
 * through the ListRepository callback: it copies the title and reset, adds counters missing
 * locally, deletes counters missing remotely, and updates the rest when the counts match.
 */
package app.repository

import android.os.Handler
import android.util.Log
import app.data.FirestoreCounterMapper
import app.data.FirestoreDataParser
import app.entities.CounterEntity
import app.model.mapToCounter
import app.model.toListModel
import app.util.IdGenerator
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreSettings
import com.google.firebase.firestore.ListenerRegistration
import de.oblazo.strichliste.data.firestore.CounterFirestore
import de.oblazo.strichliste.models.Counter
import de.oblazo.strichliste.models.ListModel
import de.oblazo.strichliste.models.mapToFirestoreEntity
import de.oblazo.strichliste.viewmodel.FirestoreListNotFoundException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext

open class FirestoreListSync {

    private val tag = FirestoreListSync::class.java.simpleName

    private val db = FirebaseFirestore.getInstance()


    /**
     * Firestore settings must be applied before the instance is used for any other call, so they
     * are set in the constructor, ahead of every query this class makes.
     */
    init {
        val settings = FirebaseFirestoreSettings.Builder()
            .setPersistenceEnabled(false)
            .build()

        db.setFirestoreSettings(settings)
    }

    /**
     * A Handler built without a Looper binds to the constructing thread's Looper. That thread must
     * have one, and debounced uploads run on it.
     */
    private val handler = Handler()
    private val delayMillis: Long = 500

    /**
     * sharedListId must be non-null or the !! throws. A Firestore update also fails if the
     * document does not exist yet.
     */
    fun uploadListTitle(listModel: ListModel) {
        val listId = listModel.sharedListId!!

        // Upload title
        db.collection("lists")
            .document(listId)
            .update("title", listModel.name)
            .addOnCompleteListener { onTitleUploaded(listModel, it) }
            .addOnFailureListener { onTitleUploadFailed(listModel, it) }
    }

    /**
     * Only the ID lookup is awaited. The set write is not, so the ID can be returned before the
     * document exists on the server, and a failed write is only logged.
     */
    suspend fun createSharedList(model: ListModel): String {
        val listFirestore = model.mapToFirestoreEntity()

        // Create list and upload data
        val uniqueListId = generateUniqueListId()

        db.collection("lists")
            .document(uniqueListId)
            .set(listFirestore)
            .addOnSuccessListener { onEntityCreated(uniqueListId, it) }
            .addOnFailureListener { exception: Exception -> onEntityCreateFailed(exception) }

        return uniqueListId
    }

    /**
     * await rethrows a failed read. A document that does not exist yields null data, which becomes
     * FirestoreListNotFoundException.
     */
    @Throws(FirestoreListNotFoundException::class)
    suspend fun fetchListData(listId: String): Map<String, Any> {
        val documentSnapshot = db.collection("lists")
            .document(listId)
            .get()
            .await()

        return documentSnapshot.data
            ?: throw FirestoreListNotFoundException("Failed to find list with ID $listId")
    }

    /**
     * Each attempt costs one read and draws a new six-character ID. It recurses while a document
     * with that ID already holds data, with no cap on attempts.
     */
    private suspend fun generateUniqueListId(): String {
        val candidateId = IdGenerator.generate(6)

        val documentSnapshot = db.collection("lists")
            .document(candidateId)
            .get()
            .await()

        return if (documentSnapshot.data == null) {
            // ID is unique
            candidateId
        } else {
            // ID already exists, generate a new one
            generateUniqueListId()
        }
    }

    /**
     * Passing null clears every runnable and message queued on this handler, which here means any
     * pending debounced upload.
     */
    private fun cancelPendingCallbacks() {
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Each call drops the previously scheduled upload and schedules a new one after delayMillis.
     * For example, calls at 0, 200 and 400 ms lead to a single upload at 900 ms carrying the third
     * list.
     */
    fun uploadCountersDebounced(documentId: String, counters: List<Counter>) {
        cancelPendingCallbacks()
        val uploadRunnable = Runnable { uploadCounters(counters, documentId) }

        handler.postDelayed(uploadRunnable, delayMillis)
    }

    /**
     * The whole counters array field is replaced. Counters on the server that are absent from the
     * list are therefore dropped.
     */
    private fun uploadCounters(list: List<Counter>, listId: String) {
        val countersFirestore = list.map { it.mapToFirestoreEntity() }

        // Upload the entire list of counters in one atomic operation
        db.collection("lists")
            .document(listId)
            .update("counters", countersFirestore)
            .addOnCompleteListener { onCountersUploaded(listId, it) }
            .addOnFailureListener { onCountersUploadFailed(listId, it) }
    }

    /**
     * The returned registration belongs to the caller, and the listener stays active until the
     * caller removes it.
     */
    fun subscribeToList(documentId: String, callback: ListRepository): ListenerRegistration {
        val listenerRegistration = db.collection("lists")
            .document(documentId)
            .addSnapshotListener { snapshot, error ->
                if (error != null || snapshot == null || !snapshot.exists()) {
                    Log.w(tag, "Failed to subscribe to list with shared ID $documentId")
                    return@addSnapshotListener
                }

                // Snapshots the parser does not classify as remote are skipped, so this device's
                // own writes are not applied back onto local data.
                if (!FirestoreDataParser.isRemoteChange(snapshot)) {
                    return@addSnapshotListener
                }

                // It's a server update, so proceed to update local data
                cancelPendingCallbacks()

                // The upload cancelled above would otherwise push older local counters over this
                // remote state, discarding local edits still inside the 500 ms window.
                val listFirestore = FirestoreDataParser.parseData(snapshot)
                Log.d(tag, "Firestore data update received: $listFirestore")

                // Use coroutine scope for asynchronous operations
                CoroutineScope(SupervisorJob() + Dispatchers.Main).launch {
                    // Each snapshot launches its own coroutine on Main, and the repository lookup
                    // runs on IO. If the lookup returns null, meaning no local list has this
                    // shared ID, nothing is applied.
                    val updatedListModel = withContext(Dispatchers.IO) {
                        callback.getListBySharedId(documentId)
                    }

                    updatedListModel?.let {
                        // Update title and reset
                        it.listModelEntity.name = listFirestore.title
                        it.listModelEntity.reset = listFirestore.reset
                        callback.updateList(it.toListModel(), it.listTypeEntity.id)

                        // Update counters
                        val newCounters = mutableListOf<Counter>()

                        // This walks local counters in local order and keeps those whose ID also
                        // exists remotely, taking remote values through the mapper. Local counters
                        // absent remotely drop out of newCounters.
                        for (counter in it.counterEntities.map { it.mapToCounter() }) {
                            val counterFirestore =
                                listFirestore.counters.firstOrNull { it.id == counter.id }

                            if (counterFirestore != null) {
                                // The local shownAsNotification flag is carried over rather than
                                // read from the remote counter.
                                val newCounter = FirestoreCounterMapper.mapToCounter(counterFirestore, counter.shownAsNotification)
                                newCounters.add(newCounter)
                            }
                        }

                        // Check if a counter was added remotely
                        if (listFirestore.counters.size > it.counterEntities.size) {
                            // Find the counters missing locally and add them via callback
                            val tempCounters = listFirestore.counters.toMutableList()
                            // Remote counters already matched locally are removed, and what
                            // remains are new ones, added with shownAsNotification false. For
                            // example, local [a,b] and remote [a,b,c] give newCounters [a,b] and
                            // add c.
                            tempCounters.removeAll { containsCounterId(newCounters.map { it.id }, it) }
                            tempCounters.forEach { counterFirestore ->
                                val counterModel = FirestoreCounterMapper.mapToCounter(counterFirestore, false)
                                callback.addCounter(it.listModelEntity.id, counterModel)
                            }
                        }

                        // Check if a counter was removed remotely
                        if (listFirestore.counters.size < it.counterEntities.size) {
                            // Find the counters missing remotely and delete them via callback
                            val tempCounters = it.counterEntities.toMutableList()
                            // For example, local [a,b,c] and remote [a,c] leave [b], which is
                            // deleted.
                            tempCounters.removeAll { containsLocalCounterId(listFirestore.counters.map { it.id }, it) }
                            tempCounters.forEach { counterEntity ->
                                callback.deleteCounter(counterEntity.id, it.listModelEntity.id)
                            }
                        }

                        // If count of counters has been not changed, update list.
                        if (listFirestore.counters.size == newCounters.size) {
                            // The reconciled list is written only when every remote counter
                            // matched a local one. If 3 remote counters meet 2 local ones,
                            // newCounters has 2 entries, so values wait for a later snapshot. Only
                            // size differences trigger the add and delete branches above.
                            callback.updateCounters(it.listModelEntity.id, newCounters)
                        }
                    }
                }
            }

        return listenerRegistration
    }

    /**
     * Both ID checks scan the list linearly, so reconciliation costs about local count times
     * remote count comparisons.
     */
    private fun containsCounterId(list: List<String>, counterFirestore: CounterFirestore): Boolean {
        return list.contains(counterFirestore.id)
    }

    private fun containsLocalCounterId(list: List<String>, counter: CounterEntity): Boolean {
        return list.contains(counter.id)
    }

    /**
     * These completion and failure handlers only log; no retry or state change follows.
     */
    private fun onTitleUploaded(listModel: ListModel, result: Task<Void>) {
        Log.d(tag, "Successfully uploaded counters to firestore with listId ${listModel.sharedListId}")
    }

    private fun onTitleUploadFailed(listModel: ListModel, exception: Exception) {
        Log.e(tag, "Failed to upload counters to firestore for list with ID ${listModel.sharedListId}", exception)
    }

    private fun onEntityCreated(listId: String, argument: Void?) {
        Log.i(tag, "Successfully created firestore entity with ID $listId")
    }

    private fun onEntityCreateFailed(exception: Exception) {
        Log.e(tag, "Failed to create firestore entity", exception)
    }

    private fun onCountersUploaded(listId: String, result: Task<Void>) {
        Log.d(tag, "Successfully uploaded counters to firestore with listId $listId")
    }

    private fun onCountersUploadFailed(listId: String, exception: Exception) {
        Log.e(tag, "Failed to upload counters to firestore for list with ID $listId", exception)
    }
}
