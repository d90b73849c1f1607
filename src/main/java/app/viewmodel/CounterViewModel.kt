/*
 * Connects the counter screens to the list and timestamp repositories. Writes are launched in
 * viewModelScope, so they run in the background and stop when the view model is cleared. getList
 * and getCounterTitles block the caller with runBlocking until their data is loaded.
 */
package app.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.repository.ListRepositoryImpl
import app.repository.TimestampRepository
import de.oblazo.strichliste.models.Counter
import de.oblazo.strichliste.models.ListModel
import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class CounterViewModel(
    app: Application,

    private val listRepository: ListRepositoryImpl,

    private val timestampRepository: TimestampRepository

) : AndroidViewModel(app) {

    /**
     * Blocks the calling thread until the list is loaded; throws when no list has this id.
     */
    fun getList(listId: String): ListModel = runBlocking {
        listRepository.loadList(listId)
    }

    fun updateCounter(listId: String, firebaseListId: String?, counter: Counter) {

        viewModelScope.launch {

            listRepository.updateCounter(listId, firebaseListId, counter)

        }

    }

    fun addCounter(listId: String, firebaseListId: String?, counter: Counter) {

        viewModelScope.launch {

            // The number of counters, read on the IO dispatcher before inserting, becomes the new
            // counter's order, so with 3 existing counters the new one gets order 3.
            val counterCount =
                withContext(Dispatchers.IO) { listRepository.getCounterCount(listId) }

            // This changes the caller's Counter object, so the caller also sees the new order.
            counter.order = counterCount

            listRepository.addCounter(listId, firebaseListId, counter)

        }

    }

    fun updateBalance(amount: BigDecimal, counterId: String) {

        viewModelScope.launch {

            timestampRepository.addAmount(amount, counterId)

        }

    }

    /**
     * Collects the titles of all counters across all lists in list order, without removing
     * duplicates, so two lists with the same counter title give it twice.
     */
    fun getCounterTitles() = runBlocking {
        listRepository.loadAllListModels()
            .flatMap { it.counters }
            .map { it.title }
            .toList()
    }

}
