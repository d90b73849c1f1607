/*
 * Fetches a trivia text for a number through NumbersTriviaRepository.
 */
package app.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.repository.NumbersTriviaRepository
import java.math.BigDecimal

/**
 * fetchTrivia's toInt truncates toward zero: 7.9 asks for 7, and -2.5 for -2.
 */
class TriviaViewModel(
    app: Application,
    private val triviaRepository: NumbersTriviaRepository,
) : AndroidViewModel(app) {

    /**
     * A fact about the whole part of [number]; the call's errors reach the caller.
     */
    suspend fun fetchTrivia(number: BigDecimal): String = triviaRepository.loadTrivia(number.toInt())
}
