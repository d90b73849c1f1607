/*
 * Stores tally lists and their counters in a local Room database through two DAOs, and for lists
 * that carry a shared id it also pushes changes to a remote copy through FirestoreListSync.
 * Several write methods build the full counter list of the affected list, pass it to a debounced
 * upload and then write the local row, while createCounter and deleteCounter write locally first
 * and read the counters back. The override methods start their work on a new IO scope, so callers
 * need no coroutine scope, and they pass a null shared id, so only the local database changes.
 * Observed lists are held in a LiveData field that is reused once it holds a non-empty list.
 */
package app.repository

import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.room.withTransaction
import app.counters.CounterDao
import app.counters.ListDao
import app.entities.CounterEntity
import app.entities.ListEntity
import app.data.ListModelFactory
import app.model.ListModelWithTypeAndCounters
import app.model.mapToCounter
import app.model.toListModel
import app.preferences.ListPreferences
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.messaging.FirebaseMessaging
import de.oblazo.strichliste.database.TallyDatabase
import de.oblazo.strichliste.models.Counter
import de.oblazo.strichliste.models.ListModel
import de.oblazo.strichliste.models.getTypeById
import de.oblazo.strichliste.models.mapToEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ListRepositoryImpl(
    private val listPrefs: ListPreferences,
    private val tallyDatabase: TallyDatabase,
    private val listModelDao: ListDao,
    private val counterDao: CounterDao,
    private val firestoreRepository: FirestoreListSync,
) : ListRepository {

    private val tag = ListRepositoryImpl::class.java.simpleName
    /**
     * Starts as a MutableLiveData with a null value, so the first observeLists call always builds
     * the mapped LiveData from the DAO.
     */
    private var cachedLists: LiveData<List<ListModel>> = MutableLiveData()

    fun observeLists(): LiveData<List<ListModel>> {
        Log.d(tag, "Loading lists from Database")
        // The cached instance is reused only when its current value is a non-empty list. A
        // LiveData that has not emitted yet, or that emitted an empty list, is replaced by a new
        // mapped one on every call.
        if (cachedLists.value != null && cachedLists.value!!.isNotEmpty()) {
            return cachedLists
        }

        // Each emission of rows with their type and counters is turned into ListModel objects
        // through toListModels.
        cachedLists = listModelDao.observeAll().map { listModelsWithCounters: List<ListModelWithTypeAndCounters> ->
            listModelsWithCounters.toListModels()
        }
        return cachedLists
    }

    suspend fun findListById(listId: String): ListModel? = listModelDao.findByKey(listId)?.toListModel()

    /**
     * Unlike findListById, each model is built through ListModelFactory: the type is resolved by
     * id and the counters are copied into a mutable list, in the order getAllOrdered returns.
     */
    suspend fun loadAllListModels(): List<ListModel> = listModelDao.getAllOrdered().map { listModelsWithCounters ->
        ListModelFactory.create(
            entity = listModelsWithCounters.listModelEntity,
            type = getTypeById(listModelsWithCounters.listTypeEntity.id),
            counters = listModelsWithCounters.counterEntities.map { counterEntity: CounterEntity -> counterEntity.mapToCounter() }
                .toMutableList(),
        )
    }

    suspend fun saveListWithCounters(listModel: ListModel) {
        // Writing the list, removing its preferences and writing the counters run in one
        // transaction, so a failure rolls back the database steps.
        tallyDatabase.withTransaction {
            listModelDao.upsertModel(listModel.mapToEntity(listModel.type.id))
            listPrefs.remove(listModel.id)
            counterDao.insertAll(
                listModel.counters.map {
                    it.mapToEntity(listModel.id)
                },
            )
        }
    }

    suspend fun findCounterById(counterId: String): Counter? {
        return counterDao.findById(counterId)?.mapToCounter()
    }

    suspend fun addCounter(listId: String, sharedListId: String?, counter: Counter) {
        if (sharedListId != null) {
            // Counters are read before the new one is upserted, so the new counter is appended to
            // the stored ones. For example, two stored counters plus the new one gives three
            // uploaded.
            val list = withContext(Dispatchers.IO) { loadCounters(listId).toMutableList() }

            list.add(counter)
            scheduleCounterUpload(sharedListId, list)
        }
        // The local upsert runs whether or not there is a shared id, and only after the upload has
        // been scheduled.
        counterDao.upsert(counter.mapToEntity(listId))
    }

    suspend fun loadCounters(listId: String): List<Counter> {
        return counterDao.findByListModel(listId).map { it.mapToCounter() }
    }

    suspend fun updateCounter(listId: String, sharedListId: String?, counter: Counter) {
        // isEmpty skips the upload for both null and empty shared ids, while addCounter checks
        // only for null.
        if (!TextUtils.isEmpty(sharedListId)) {
            val list = withContext(Dispatchers.IO) { loadCounters(listId).toMutableList() }
            // indexOf finds the stored entry by Counter equality, and that slot then takes the new
            // values before the whole list is uploaded.
            list[list.indexOf(counter)] = counter
            scheduleCounterUpload(sharedListId!!, list)
        }
        counterDao.update(counter.mapToEntity(listId))
    }

    suspend fun syncCounter(counter: Counter) {
        tallyDatabase.withTransaction {
            // Load the list that owns this counter so the update also reaches its shared list.
            val counterEntity = counterDao.findById(counter.id)
            // Both lookups are force-unwrapped, so the counter and its owning list must already
            // exist or this throws inside the transaction.
            val listEntity = listModelDao.getById(counterEntity!!.listId)!!
            updateCounter(listEntity.id, listEntity.sharedListId, counter)
        }
    }

    suspend fun loadList(listId: String): ListModel {
        // A missing id throws a NullPointerException here instead of returning null as
        // findListById does.
        return listModelDao.getWithCountersById(listId)!!.toListModel()
    }

    suspend fun loadListEntities() = listModelDao.getAll()

    suspend fun loadSharedKeys() = listModelDao.getSharedKeys()

    suspend fun saveListsAndCounters(listEntities: List<ListEntity>, counterEntities: List<CounterEntity>) {
        // Lists are inserted before counters in one transaction, so both sets are stored or
        // neither is.
        tallyDatabase.withTransaction {
            listModelDao.insertModels(listEntities)
            counterDao.insertAll(counterEntities)
        }
    }

    suspend fun updateResetTime(listId: String, timestamp: Long) {
        listModelDao.updateResetTime(listId, timestamp)
    }

    suspend fun createCounter(listId: String, sharedListId: String?, counter: Counter) {
        // Inserting first means the reloaded list already contains the new counter, so nothing is
        // appended as in addCounter.
        counterDao.insert(counter.mapToEntity(listId))
        if (sharedListId != null) {
            val list = withContext(Dispatchers.IO) { loadCounters(listId) }

            scheduleCounterUpload(sharedListId, list)
        }
    }

    suspend fun getCounterCount(listId: String) = counterDao.countByListModel(listId)

    suspend fun updateListPosition(listId: String, position: Int) {
        listModelDao.updateOrder(listId, position)
    }

    suspend fun saveList(model: ListModel) {
        // Only a non-empty shared id uploads the title. The local upsert below always runs.
        if (!TextUtils.isEmpty(model.sharedListId)) {
            uploadListTitle(model)
        }

        val list = model.mapToEntity(model.type.id)

        listModelDao.upsertModel(list)
    }

    suspend fun replaceCounters(listId: String, sharedListId: String?, counters: List<Counter>) {
        if (sharedListId != null) {
            // The given counters are uploaded as they are, without a reload, so the remote copy
            // gets exactly this list.
            scheduleCounterUpload(sharedListId, counters)
        }

        counterDao.updateAll(counters.map { it.mapToEntity(listId) })
    }

    suspend fun getListCount(): Int = listModelDao.countModels()

    suspend fun removeList(listId: String) {
        listModelDao.deleteById(listId)
    }

    suspend fun createSharedList(model: ListModel): String = firestoreRepository.createSharedList(model)

    suspend fun deleteCounter(
        counterId: String,
        counterListId: String,
        sharedListId: String?,
    ) {
        // The counter is deleted even when there is no shared id to upload to.
        counterDao.deleteCounter(counterId, counterListId)

        if (sharedListId == null) return

        withContext(Dispatchers.IO) {
            // The reload runs after the delete, so the uploaded list no longer has the removed
            // counter and is sorted by ascending order.
            val counters = counterDao.findByListModel(counterListId).map { it.mapToCounter() }.sortedWith(OrderComparator())
            scheduleCounterUpload(sharedListId, counters)
        }
    }

    // Saves locally on a background scope without needing a caller-provided scope
    override fun addCounter(listId: String, counter: Counter) {
        // Each call creates its own scope that nothing keeps, so the caller cannot cancel it.
        // SupervisorJob keeps a failure inside that one coroutine.
        CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
            addCounter(listId, null, counter)
        }
    }

    override fun updateList(listModel: ListModel, typeId: Long) {
        CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
            // Writes only the list row in the background. Counters and any shared copy are left as
            // they are.
            listModelDao.upsertModel(listModel.mapToEntity(listModel.type.id))
        }
    }

    /**
     * Queries findByKey with a shared id, the same DAO call that findListById makes with a list
     * id.
     */
    override suspend fun getListBySharedId(sharedListId: String): ListModelWithTypeAndCounters? = listModelDao.findByKey(sharedListId)

    override fun updateCounters(listId: String, counters: List<Counter>) {
        CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
            // A null shared id means the counters are updated locally and not uploaded.
            replaceCounters(listId, null, counters)
        }
    }

    override suspend fun deleteCounter(counterId: String, listId: String) {
        // A null shared id: the counter is deleted here only, nothing is uploaded.
        deleteCounter(counterId, listId, null)
    }

    /**
     * This repository is passed as the receiver of remote changes, and calling remove() on the
     * returned registration stops the listener.
     */
    fun observeSharedList(sharedListId: String): ListenerRegistration = firestoreRepository.subscribeToList(sharedListId, this)

    fun subscribeToList(sharedListId: String) {
        // The topic name is "lists_" followed by the shared id. The outcome is only logged.
        FirebaseMessaging.getInstance()
            .subscribeToTopic("lists_$sharedListId")
            .addOnCompleteListener { task -> logSubscribeResult(task) }
    }

    private fun List<ListModelWithTypeAndCounters>.toListModels(): List<ListModel> {
        val listModels: MutableList<ListModel> = ArrayList()
        for (listModel in this) {
            listModels.add(listModel.toListModel())
        }
        return listModels
    }

    private fun uploadListTitle(model: ListModel) {
        firestoreRepository.uploadListTitle(model)
    }

    private fun scheduleCounterUpload(sharedListId: String, counters: List<Counter>) {
        // Merging or delaying repeated uploads is left to the sync class's debounced method.
        firestoreRepository.uploadCountersDebounced(sharedListId, counters)
    }

    private fun logSubscribeResult(task: Task<*>) {
        val message = if (task.isSuccessful) {
            "Subscribed to list notifications"
        } else {
            "Failed to subscribe to list notifications"
        }
        Log.d(tag, message)
    }

    private class OrderComparator : Comparator<Counter> {
        /**
         * Sorts by ascending order. Equal orders compare as 0, and because sortedWith is stable,
         * those counters keep the order in which they were loaded.
         */
        override fun compare(first: Counter, second: Counter): Int = first.order.compareTo(second.order)
    }
}
