/*
 * Writes a list's count entries as CSV text: titles are looked up by counter id, each entry
 * becomes one row, and only the title column goes through csvField's quoting.
 */
package app.util

import app.model.CountEntry
import de.oblazo.strichliste.models.ListModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The list's counts as CSV, one row per count in time order: the counter's title, the local time
 * of the count and the amount counted.
 */
fun ListModel.exportTimestampsCsv(timestamps: List<CountEntry>): String {
    // An entry whose counter is not in this list gets an empty title.
    val titles = counters.associate { it.id to it.title }
    // Locale.ROOT fixes the digits; the time is in the device's default time zone.
    val timeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT)
    return buildString {
        append("counter,time,amount\n")
        for (entry in timestamps.sortedBy { it.timestamp }) {
            append(csvField(titles[entry.fkCounter].orEmpty())).append(',')
            append(timeFormat.format(Date(entry.timestamp))).append(',')
            append(entry.action.toPlainDecimalString()).append('\n')
        }
    }
}

/**
 * A field quoted when it holds a comma, quote or line break, with its quotes doubled.
 */
private fun csvField(text: String): String =
    if (text.any { it == ',' || it == '"' || it == '\n' }) "\"" + text.replace("\"", "\"\"") + "\"" else text
