/*
 * Loads a list's counters and writes a whole replacement set back. loadCounters suspends, so
 * callers need a coroutine, while saveCounters launches its own in viewModelScope.
 */
package app.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.repository.ListRepositoryImpl
import de.oblazo.strichliste.models.Counter
import kotlinx.coroutines.launch

class ListSaveViewModel(

    application: Application,

    private val listRepository: ListRepositoryImpl

) : AndroidViewModel(application) {

    /**
     * Returns the list's counters.
     */
    suspend fun loadCounters(listId: String): List<Counter> {

        return listRepository.loadCounters(listId)

    }

    fun saveCounters(listId: String, sharedListId: String?, counters: List<Counter>) {

        viewModelScope.launch {

            // The given counters replace the stored ones, addressed by the local list id and the
            // optional shared id.
            listRepository.replaceCounters(listId, sharedListId, counters)

        }

    }

}
