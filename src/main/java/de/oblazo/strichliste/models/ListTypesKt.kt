/*
 * Maps a stored numeric id to its ListTypes; every id other than 1, 2 or 3 yields CLICKER.
 */
@file:JvmName("ListTypesKt")

package de.oblazo.strichliste.models

fun getTypeById(id: Long): ListTypes =
    when (id) {
        1L -> {
            ListTypes.COUNTER
        }
        2L -> {
            ListTypes.TALLY
        }
        3L -> {
            ListTypes.ROUND_COUNTER
        }
        else -> {
            ListTypes.CLICKER
        }
    }
