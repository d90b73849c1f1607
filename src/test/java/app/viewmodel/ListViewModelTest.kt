package app.viewmodel

import androidx.core.content.ContextCompat
import app.action.CounterAction.ADD
import app.action.CounterAction.SUB
import de.oblazo.strichliste.R
import de.oblazo.strichliste.models.Counter
import de.oblazo.strichliste.models.ListTypes
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.math.BigDecimal

@RunWith(RobolectricTestRunner::class)
class ListViewModelTest {
    private val graph = AppGraph()
    private val viewModel = graph.lists

    @After
    fun close() = graph.module.database.close()

    private fun samples() = viewModel.createDefaultLists().let { runBlocking { viewModel.getAllLists() } }

    private fun counts(counterId: String, done: (List<Int>) -> Boolean) =
        graph.await({ graph.statistics.fetchCounters(listOf(counterId)).map { it.action.toInt() }.sorted() }, done)

    private fun stored(listId: String, counterId: String) = runBlocking { viewModel.fetchCounters(listId) }.counters.single { it.id == counterId }

    @Test
    fun firstRunCreatesTheFourSampleListsWithACounterEach() {
        val lists = samples()

        assertEquals(listOf(ListTypes.COUNTER, ListTypes.TALLY, ListTypes.ROUND_COUNTER, ListTypes.CLICKER), lists.map { it.type })
        val names = listOf(R.string.sample_list_1, R.string.sample_list_2, R.string.sample_list_3, R.string.sample_list_4)
        assertEquals(names.map { graph.app.getString(it) }, lists.map { it.name })
        assertEquals(List(3) { graph.app.getString(R.string.counter_name, 1) }, lists.take(3).map { it.counters.single().title })
        assertEquals(ContextCompat.getColor(graph.app, 2131100752), lists[3].counters.single().color)
    }

    @Test
    fun addedCounterCountsByStepEachCountRecordedThroughListWidgetAndEditDialog() {
        val list = samples().first()
        val counter = Counter(title = "Laps", countStep = BigDecimal(2))
        viewModel.addCounter(list.id, null, counter)
        assertEquals(1, graph.await({ graph.counters.getList(list.id).counters }) { it.size == 2 }.last().order)

        // As the list's adapters do: the value moves by the step, then the action is applied.
        for (action in listOf(ADD, ADD, SUB)) {
            counter.value = if (action == ADD) counter.value + counter.countStep else counter.value - counter.countStep
            viewModel.applyCounterAction(list.id, null, counter, action)
        }
        counts(counter.id) { it == listOf(-2, 2, 2) }
        assertEquals(0, BigDecimal(2).compareTo(runBlocking { graph.statistics.fetchListModel(listName = list.id) }.counters[1].value))

        // The widget's +1 and a value typed into the edit dialog
        val fromWidget = graph.widget.loadCounter(counter.id)!!
        fromWidget.value += fromWidget.countStep
        graph.widget.applyAction(fromWidget, ADD)
        counts(counter.id) { it.size == 4 }
        fromWidget.title = "Rounds"
        graph.counters.removeCounter(list.id, null, fromWidget)
        graph.counters.updateBalance(BigDecimal(3), counter.id)
        counts(counter.id) { it == listOf(-2, 2, 2, 2, 3) }
        assertEquals("Rounds", graph.await({ stored(list.id, counter.id) }) { it.title == "Rounds" }.title)
        assertEquals(0, BigDecimal(4).compareTo(stored(list.id, counter.id).value))

        viewModel.resetCounter(list.id, null, fromWidget)
        counts(counter.id) { it.isEmpty() }
        assertEquals(0, graph.await({ stored(list.id, counter.id).value }) { it.signum() == 0 }.signum())
    }

    @Test
    fun deletedCounterComesBackWithItsCountsOnUndo() {
        val list = samples().first()
        val counter = list.counters.single()
        counter.value = BigDecimal.ONE
        viewModel.applyCounterAction(list.id, null, counter, ADD)
        counts(counter.id) { it == listOf(1) }

        // The same reader gives the counts for the CSV export; reading deletes nothing.
        val timestamps = runBlocking { viewModel.deleteTimestamps(arrayOf(counter.id)) }
        assertEquals(timestamps, runBlocking { viewModel.deleteTimestamps(arrayOf(counter.id)) })
        viewModel.deleteCounter(counter.id, list.id, null)
        viewModel.removeTimestamp(counter.id)
        graph.await({ viewModel.fetchCounters(list.id).counters }) { it.isEmpty() }
        counts(counter.id) { it.isEmpty() }

        viewModel.resetCounterRemote(list.id, null, counter)
        viewModel.saveTimestamps(timestamps)
        counts(counter.id) { it == listOf(1) }
        assertEquals(0, BigDecimal.ONE.compareTo(stored(list.id, counter.id).value))
    }

    @Test
    fun listsAreRenamedReorderedAndDeleted() {
        val (first, second, third, fourth) = samples()
        first.name = "Renamed"
        viewModel.saveList(first)
        viewModel.deleteList(third)
        graph.await({ viewModel.getAllLists().map { it.name } }) { it == listOf("Renamed", second.name, fourth.name) }
        // ListsAdapter.move(0, 1)
        viewModel.setListType(first.id, 1)
        viewModel.setListType(second.id, 0)
        graph.await({ viewModel.getAllLists().map { it.name } }) { it == listOf(second.name, "Renamed", fourth.name) }
        viewModel.lists.observeForever {}
        // The drawer's lists come unsorted.
        assertEquals(setOf(first.id, second.id, fourth.id), graph.await({ viewModel.lists.value }) { it?.size == 3 }!!.map { it.id }.toSet())
    }
}
