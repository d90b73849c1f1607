package app.repository

import app.di.NetworkModule
import kotlinx.coroutines.runBlocking
import numbersapi.TriviaServer
import org.junit.After
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class NumbersTriviaRepositoryTest {
    @After
    fun clearBaseUrl() {
        System.clearProperty(NetworkModule.BASE_URL_PROPERTY)
    }

    @Test
    fun factComesFromTheTriviaServerAndTheCallFailsWhileItIsDown() {
        val server = TriviaServer.start(0)
        System.setProperty(NetworkModule.BASE_URL_PROPERTY, server.url())
        val repository = NumbersTriviaRepository(NetworkModule().provideNumbersApi())

        val fact = runBlocking { repository.loadTrivia(12) }
        server.stop()

        assertTrue(fact, fact.startsWith("12 is an even number with the prime factors 2 × 2 × 3"))
        assertThrows(IOException::class.java) { runBlocking { repository.loadTrivia(12) } }
    }
}
