/*
 * Holds one trivia answer about a number, read from JSON.
 */
package de.oblazo.strichliste.repository

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NumbersTrivia(
    val text: String,
    val number: Int,
    val found: Boolean,
    val type: String
)
