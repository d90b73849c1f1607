package app.viewmodel

import app.di.NetworkModule
import app.repository.NumbersTriviaRepository
import kotlinx.coroutines.runBlocking
import numbersapi.TriviaServer
import org.junit.After
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.IOException
import java.math.BigDecimal

@RunWith(RobolectricTestRunner::class)
class TriviaViewModelTest {
    @After
    fun clearBaseUrl() {
        System.clearProperty(NetworkModule.BASE_URL_PROPERTY)
    }

    @Test
    fun factComesFromTheTriviaServerAndTheCallFailsWhileItIsDown() {
        val server = TriviaServer.start(0)
        System.setProperty(NetworkModule.BASE_URL_PROPERTY, server.url())
        // As the Dagger component builds it for the counter screens
        val viewModel = TriviaViewModel(RuntimeEnvironment.getApplication(), NumbersTriviaRepository(NetworkModule().provideNumbersApi()))

        val fact = runBlocking { viewModel.fetchTrivia(BigDecimal("12.5")) }
        server.stop()

        assertTrue(fact, fact.startsWith("12 is an even number with the prime factors 2 × 2 × 3"))
        // BaseListFragment shows its error text for this.
        assertThrows(IOException::class.java) { runBlocking { viewModel.fetchTrivia(BigDecimal(12)) } }
    }
}
