/*
 * Exposes all stored lists and saves an edited list together with its counters in the background.
 */
package app.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.preferences.ListPreferences
import app.repository.ListRepositoryImpl
import de.oblazo.strichliste.models.ListModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class ListPrefsViewModel(

    app: Application,
    private val listRepository: ListRepositoryImpl,
    private val listPrefs: ListPreferences,
) : AndroidViewModel(app) {

    private val TAG = ListPrefsViewModel::class.java.simpleName

    /**
     * Each read of this property reloads the lists from the repository and blocks the calling
     * thread until that finishes, since nothing is cached.
     */
    val lists: List<ListModel>
        get() = runBlocking {
            listRepository.loadAllListModels()
        }

    fun saveList(list: ListModel) {
        viewModelScope.launch {
            listRepository.saveListWithCounters(list)
        }
    }

}
