/*
 * Backs the home-screen widget. Reads of a counter or list block their caller with runBlocking,
 * while a press saves the counter and records its amount in two coroutines in viewModelScope.
 */
package app.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.action.CounterAction
import app.preferences.ListPreferences
import app.repository.ListRepositoryImpl
import app.repository.TimestampRepository
import de.oblazo.strichliste.models.Counter
import de.oblazo.strichliste.models.ListModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import java.math.BigDecimal

/**
 * The widget's view model.
 */
class WidgetViewModel(
    app: Application,
    private val listRepository: ListRepositoryImpl,
    private val timestampRepository: TimestampRepository,
    private val listPrefs: ListPreferences
): AndroidViewModel(app) {
    private val lists = listRepository.observeLists()

    // Blocks the caller until the repository has returned the counter.
    fun loadCounter(id: String) = runBlocking {
        listRepository.findCounterById(id)
    }
    /**
     * Blocks the calling thread until the list is loaded, like loadCounter.
     */
    fun loadList(id: String): ListModel = runBlocking {
        listRepository.loadList(id)
    }

    // Saves the counter and records a timestamp entry of one count step, negated for SUB.
    fun applyAction(counter: Counter, action: CounterAction) {
        // The counter is stored as given; applyAction never changes it, so the caller sets the new
        // value first.
        viewModelScope.launch {
            listRepository.syncCounter(counter)
        }

        // Launched apart from the sync above, so neither call waits for the other; both end when
        // the view model is cleared.
        viewModelScope.launch {
            // The amount is signed by the action and stored with the counter's id; multiplying by
            // -1 keeps the scale, so a step of 2.50 gives -2.50.
            when(action) {
                // A count step of 2 is recorded as -2.
                CounterAction.SUB -> timestampRepository.addAmount(
                    counter.countStep * BigDecimal(-1),
                    counter.id
                )
                // ADD stores the step as it is: a step of 0.5 records 0.5.
                CounterAction.ADD -> timestampRepository.addAmount(
                    counter.countStep, counter.id
                )
            }
        }
    }
}
