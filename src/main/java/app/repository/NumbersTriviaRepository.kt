/*
 * Returns only the fetched trivia's text, and network errors propagate.
 */
package app.repository

class NumbersTriviaRepository(private val numbersApi: NumbersApi) {

    suspend fun loadTrivia(number: Int): String {
        return numbersApi.fetchTrivia(number).text
    }
}
