package app.repository

import de.oblazo.strichliste.repository.NumbersTrivia
import m7.f_2
import m7.k_2
import m7.s_2

interface NumbersApi {
    /**
     * Suspends until the trivia for the given number is returned.
     */
    @f_2("/{number}")
    @k_2("Content-Type: application/json")
    suspend fun fetchTrivia(@s_2("number") number: Int): NumbersTrivia
}
