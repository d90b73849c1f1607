package app.viewmodel

import app.action.CounterAction.ADD
import com.google.firebase.FirebaseApp
import com.google.firebase.firestore.FirebaseFirestore
import de.oblazo.strichliste.models.Counter
import de.oblazo.strichliste.models.ListModel
import de.oblazo.strichliste.models.ListTypes
import de.oblazo.strichliste.models.mapToFirestoreEntity
import de.oblazo.strichliste.viewmodel.FirestoreListNotFoundException
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.math.BigDecimal

/** Sharing through the Firestore stand-in; the other device writes through the store client of a second Firebase app. */
@RunWith(RobolectricTestRunner::class)
class SharedListViewModelTest {
    private val graph = AppGraph()
    private val viewModel = graph.lists

    @After
    fun close() = graph.module.database.close()

    private fun document(key: String) = FirebaseFirestore.getInstance().collection("lists").document(key).get().result.data!!

    private fun joined(key: String) = runBlocking { viewModel.fetchList(key) }!!

    @Test
    fun listIsSharedUnderAKey() {
        viewModel.createDefaultLists()
        viewModel.lists.observeForever {}
        val list = graph.await({ viewModel.lists.value }) { it?.size == 4 }!!.first { it.type == ListTypes.COUNTER }

        // As BaseListFragment shares a list
        val key = runBlocking { viewModel.updateList(list) }
        viewModel.setSharedListId(list.id, key)

        assertTrue(key, key.matches(Regex("[A-Z0-9]{6}")))
        assertEquals(list.name, document(key)["title"])
        assertEquals(listOf(list.counters.single().id), (document(key)["counters"] as List<Map<*, *>>).map { it["id"] })
        graph.await({ viewModel.fetchList(list.id)?.sharedListId }) { it == key }
        assertTrue(runBlocking { graph.shared.sharedListExists(key) })
    }

    @Test
    fun listIsJoinedByItsKeyAndKeptInSyncWhileAWrongKeyIsRefused() {
        val team = ListModel(name = "Team", type = ListTypes.TALLY, counters = mutableListOf(Counter(title = "Anna", order = 0), Counter(title = "Ben", order = 1)))
        val key = "TEAM02"
        val otherDevice = FirebaseFirestore.getInstance(FirebaseApp.initializeApp(graph.app, FirebaseApp.getInstance().options, "second")).collection("lists").document(key)
        otherDevice.set(team.mapToFirestoreEntity())
        for (wrong in listOf("ZZZZZ9", "ABC")) {
            assertThrows(FirestoreListNotFoundException::class.java) { runBlocking { graph.shared.resolveSharedList(wrong) } }
        }

        runBlocking { graph.shared.resolveSharedList(key) }
        val list = joined(key)
        assertEquals(listOf(team.id, "Team", ListTypes.TALLY, 0), listOf(list.id, list.name, list.type, list.order))
        assertEquals(listOf("Anna", "Ben"), list.counters.map { it.title })

        // Changes on the other device reach the joined list, and a count here reaches the store.
        team.name = "Team B"
        team.counters[0].value = BigDecimal(5)
        otherDevice.set(team.mapToFirestoreEntity())
        val registration = graph.shared.getSharedListRef(key)
        graph.await({ joined(key) }) { it.name == "Team B" && it.counters[0].value.compareTo(BigDecimal(5)) == 0 }
        team.counters.add(Counter(title = "Cleo", order = 2))
        otherDevice.set(team.mapToFirestoreEntity())
        val ben = graph.await({ joined(key).counters }) { it.size == 3 }[1]

        ben.value = BigDecimal.ONE
        viewModel.applyCounterAction(list.id, key, ben, ADD)
        graph.await({ (document(key)["counters"] as List<Map<*, *>>).map { it["value"] } }) { it == listOf(5.0, 1.0, 0.0) }
        registration.remove()
    }
}
