/*
 * Gives the statistics screen suspend access to a list and its counts, forwarding each call to a
 * repository without changing the result.
 */
package app.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.model.CountEntry
import app.preferences.ListPreferences
import app.preferences.Preferences
import app.repository.ListRepositoryImpl
import app.repository.TimestampRepository
import de.oblazo.strichliste.models.ListModel

/**
 * Built by StatisticsViewModelFactory from five providers; the AndroidViewModel base keeps the
 * application.
 */
class StatisticsViewModel(
    app: Application,
    private val listRepository: ListRepositoryImpl,
    private val timestampRepository: TimestampRepository,
    private val listPrefs: ListPreferences,
    private val prefs: Preferences,
) : AndroidViewModel(app) {

    /**
     * The list with the id [listId], with its counters.
     */
    suspend fun fetchListModel(listId: String): ListModel = listRepository.loadList(listId)

    /**
     * Every count of these counters.
     */
    suspend fun fetchTimestamps(counterIds: List<String>): List<CountEntry> = timestampRepository.findTimestamps(counterIds)
}
