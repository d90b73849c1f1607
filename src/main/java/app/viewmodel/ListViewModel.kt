/*
 * Connects the list screens to three stores: a list repository for lists and their counters (local
 * and shared), a timestamp repository for per-counter count entries, and, through `lists`, a live
 * view of every stored list. Most write methods change a model object in memory first, then
 * persist it in a `viewModelScope` coroutine without returning a result. Suspend methods hand
 * loaded data back to the caller. Whenever counters are reset or a list is deleted, the matching
 * count entries are removed from the timestamp store too. `createDefaultLists` is the only method
 * here that blocks its caller.
 */
package app.viewmodel

import android.app.Application
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsRepository
import app.entities.CounterEntity
import app.action.CounterAction
import app.entities.ListEntity
import app.model.CountEntry
import app.preferences.ListPreferences
import app.preferences.Preferences
import app.repository.ListRepositoryImpl
import app.repository.TimestampRepository
import com.google.firebase.firestore.ListenerRegistration
import de.oblazo.strichliste.R
import de.oblazo.strichliste.models.Counter
import de.oblazo.strichliste.models.ListModel
import de.oblazo.strichliste.models.ListTypes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import java.math.BigDecimal

class ListViewModel(
    app: Application,
    private val repo: ListRepositoryImpl,
    private val timestampRepository: TimestampRepository,
    private val analytics: AnalyticsRepository,
    private val listPrefs: ListPreferences,
    private val prefs: Preferences
) : AndroidViewModel(app) {

    private val TAG = ListViewModel::class.java.simpleName

    // holds a list of all counter list in the local database
    val lists = repo.observeLists()

    /**
     * Looks the list up in whatever `lists` currently holds. If that value is not loaded yet or
     * has no list with this id, nothing is changed or saved. The id is written to the in-memory
     * object before the save is launched.
     */
    fun setSharedListId(listId: String, sharedListId: String) {
        val list = lists.value?.find { l -> l.id == listId }
        list?.sharedListId = sharedListId
        viewModelScope.launch {
            list?.let { repo.saveList(it) }
        }
    }

    fun subscribeToList(sharedListId: String) {
        repo.subscribeToList(sharedListId)
    }

    /**
     * The returned Firestore registration keeps the listener active until the caller calls
     * `remove()` on it.
     */
    fun getSharedList(sharedListId: String): ListenerRegistration {
        return repo.observeSharedList(sharedListId)
    }

    fun updateCounters(listId: String, sharedListId: String?, counters: List<Counter>) {
        viewModelScope.launch {
            repo.replaceCounters(listId, sharedListId, counters)
        }
    }

    fun saveList(list: ListModel) {
        viewModelScope.launch {
            repo.saveList(list)
        }
    }

    fun setListPosition(listId: String, position: Int) {
        viewModelScope.launch {
            repo.updateListPosition(listId, position)
        }
    }

    suspend fun createSharedList(list: ListModel): String {
        return repo.createSharedList(list)
    }

    /**
     * An order of -1 means "append at the end". The order becomes the current number of counters
     * in the list, read inside the coroutine, so a list holding counters with orders 0, 1 and 2
     * gives the new one order 3.
     */
    fun addCounter(listId: String, sharedListId: String?, counter: Counter) {
        viewModelScope.launch {
            if (counter.order == -1) {
                counter.order = repo.getCounterCount(listId)
            }
            repo.addCounter(listId, sharedListId, counter)
        }
    }

    // create default ListModel objects
    fun createDefaultLists() {
        // sample_list_1
        val resources = getApplication<Application>().resources
        // Builds four sample lists, one for each of the four list types, with list orders 0 to 3.
        // Each list gets exactly one counter, whose `listId` links it to that list.
        val list1Name = resources.getString(R.string.sample_list_1)
        val list1Type = ListTypes.COUNTER.id
        val list1 = ListEntity(typeId = list1Type, order = 0, name = list1Name, sharedListId = null)
        val list1Counter1 = CounterEntity(
            title = resources.getString(R.string.counter_name, 1),
            order = 0,
            listId = list1.id
        )

        // sample_list_2
        val list2Name = resources.getString(R.string.sample_list_2)
        val list2Type = ListTypes.TALLY.id
        val list2 = ListEntity(typeId = list2Type, order = 1, name = list2Name, sharedListId = null)
        val list2Counter1 = CounterEntity(
            title = resources.getString(R.string.counter_name, 1),
            order = 0,
            listId = list2.id
        )

        // sample_list_3
        val list3Name = resources.getString(R.string.sample_list_3)
        val list3Type = ListTypes.ROUND_COUNTER.id
        val list3 = ListEntity(typeId = list3Type, order = 2, name = list3Name, sharedListId = null)
        val list3Counter1 = CounterEntity(
            title = resources.getString(R.string.counter_name, 1),
            order = 0,
            listId = list3.id
        )

        // sample_list_4
        val list4Name = resources.getString(R.string.sample_list_4)
        val list4Type = ListTypes.CLICKER.id
        val list4 = ListEntity(
            typeId = list4Type,
            order = 3,
            name = list4Name,
            sharedListId = null
        )

        // The clicker counter reuses the sample list name as its title and takes its two button
        // colours from resources. It sets no `order`, so it keeps the `CounterEntity` default.
        val counterName4 = resources.getString(R.string.sample_list_4)
        val buttonColorLeft = ContextCompat.getColor(getApplication<Application>(), R.color.clicker_button_left)
        val buttonColorRight = ContextCompat.getColor(getApplication<Application>(), R.color.clicker_button_right)

        val list4Counter1 = CounterEntity(
            title = counterName4,
            color = buttonColorRight,
            bgColor = buttonColorLeft,
            listId = list4.id
        )
        // Unlike the other writes, this blocks the calling thread until all four lists and
        // counters are saved in a single repository call.
        runBlocking {
            repo.saveListsAndCounters(
                listOf(list1, list2, list3, list4),
                listOf(list1Counter1, list2Counter1, list3Counter1, list4Counter1)
            )
        }
    }

    fun saveTimestamps(timestamps: List<CountEntry>) {
        viewModelScope.launch {
            timestampRepository.saveTimestamps(timestamps)
        }
    }

    fun deleteCounter(counterId: String, listId: String, sharedListId: String?) {
        viewModelScope.launch {
            repo.deleteCounter(counterId, listId, sharedListId)
        }
    }

    /**
     * Both steps run in order in one coroutine. The counter ids come from the `counters` of the
     * passed model, so entries are removed only for counters that model holds.
     */
    fun deleteList(list: ListModel) {
        viewModelScope.launch {
            repo.removeList(list.id)
            val ids = list.counters.map { it.id }
            timestampRepository.removeTimestamps(ids)
        }
    }

    fun removeTimestamp(counterId: String) {
        viewModelScope.launch {
            timestampRepository.removeTimestamp(counterId)
        }
    }

    suspend fun getAllLists(): List<ListModel> {
        return repo.loadAllListModels()
    }

    /**
     * Returns null when no list matches, whereas `loadList` below always returns a `ListModel`.
     */
    suspend fun fetchList(listId: String): ListModel? {
        return repo.findListById(listId)
    }

    suspend fun loadList(listId: String): ListModel {
        return repo.loadList(listId)
    }

    /**
     * Loads every list and counts those with a non-null `sharedListId`; for example, three lists
     * of which one is shared gives 1.
     */
    suspend fun countSharedLists(): Int {
        val allLists = repo.loadAllListModels()
        return allLists.count { l -> l.sharedListId != null }
    }

    /**
     * Whether any list is shared, so that there are lists to keep in sync.
     */
    suspend fun hasSharedLists(): Boolean {
        return repo.loadSharedKeys().isNotEmpty()
    }

    /**
     * The counts of these counters: for the CSV export, and to restore them when a deleted counter
     * is brought back.
     */
    suspend fun findTimestamps(ids: Array<String>): List<CountEntry> {
        return timestampRepository.findTimestamps(ids.toList())
    }

    /**
     * Stores the counter as given, so unlike `addCounter` an order of -1 is not replaced. Its
     * count entries are not recreated here; `findTimestamps` returns them for the caller to save
     * again.
     */
    fun restoreCounter(listId: String, sharedListId: String?, counter: Counter) {
        viewModelScope.launch {
            repo.createCounter(listId, sharedListId, counter)
        }
    }

    // reset a single counter to 0
    fun resetCounter(listId: String, sharedListId: String?, counter: Counter) {
        // Mutates the caller's counter so its value reads 0 at once. The counter update and the
        // removal of its entries run in two separate coroutines, with no order between them.
        counter.value = BigDecimal.ZERO
        counter.reset = System.currentTimeMillis()
        viewModelScope.launch {
            repo.updateCounter(listId, sharedListId, counter)
        }
        viewModelScope.launch {
            timestampRepository.removeTimestamp(counter.id)
        }
    }

    // reset all counters of a list to 0
    fun resetList(listId: String) {
        // Read once, so every counter in the list gets the same reset time. updateResetTime below takes
        // its own clock reading, which can differ by a few milliseconds.
        val timeNow = System.currentTimeMillis()
        // The list's reset time is stored first. The list is then reloaded on the IO dispatcher,
        // and every counter is zeroed and written back in one `replaceCounters` call. Count
        // entries are cleared last, all within this one coroutine.
        viewModelScope.launch {
            repo.updateResetTime(listId, System.currentTimeMillis())
            val list = withContext(Dispatchers.IO) {
                repo.loadList(listId)
            }
            list.counters.forEach {
                it.value = BigDecimal.ZERO
                it.reset = timeNow
            }
            repo.replaceCounters(
                listId,
                list.sharedListId,
                list.counters
            )
            val ids = list.counters.map { it.id }
            timestampRepository.removeTimestamps(ids)
        }
    }

    // update/increase/decrease a counter
    fun applyCounterAction(listId: String, sharedListId: String?, counter: Counter, action: CounterAction) {
        // The counter passed in is saved as-is, so it must already hold its new value. The second
        // coroutine records the change as an amount in the timestamp store, independently of this
        // save.
        viewModelScope.launch {
            repo.updateCounter(listId, sharedListId, counter)
        }
        // update timestamps
        viewModelScope.launch {
            when (action) {
                CounterAction.ADD -> {
                    timestampRepository.addAmount(counter.countStep, counter.id)
                }
                CounterAction.SUB -> {
                    // A decrease is stored as a negative amount: a `countStep` of 2 is recorded as
                    // -2.
                    val subAmount = counter.countStep * BigDecimal(-1)
                    timestampRepository.addAmount(subAmount, counter.id)
                }
            }
        }
    }


    /**
     * Stamps the list's reset time and saves the whole list. The counters' values and count
     * entries are left unchanged.
     */
    fun updateListReset(list: ListModel) {
        list.reset = System.currentTimeMillis()
        viewModelScope.launch {
            repo.saveList(list)
        }
    }

}
