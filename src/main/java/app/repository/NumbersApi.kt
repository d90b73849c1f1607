/*
 * Retrofit interface that GETs trivia for a number, taken from the path.
 */
package app.repository

import de.oblazo.strichliste.repository.NumbersTrivia
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path

interface NumbersApi {
    @GET("/{number}")
    @Headers("Content-Type: application/json")
    suspend fun fetchTrivia(@Path("number") number: Int): NumbersTrivia
}
