/*
 * Checks the CSV that ListModel.exportTimestampsCsv builds from count entries. It has a header,
 * then one row per entry in time order with the counter's title, the local time and the amount.
 * Titles with commas or quotes are quoted and their quotes doubled, and amounts lose trailing
 * zeros: -1.50 is written as -1.5.
 */
package app.util

import app.model.CountEntry
import de.oblazo.strichliste.models.Counter
import de.oblazo.strichliste.models.ListModel
import org.junit.Assert.assertEquals
import org.junit.Test
import java.math.BigDecimal
import java.util.TimeZone

class CsvExportTest {
    @Test
    fun oneRowPerCountInTimeOrderWithTheCounterTitle() {
        val pushUps = Counter(title = "Push-ups")
        val laps = Counter(title = "Laps, \"outdoor\"")
        val list = ListModel(name = "Training", counters = mutableListOf(pushUps, laps))
        // The entries are given newest first, so the export has to sort them by time.
        val timestamps = listOf(
            CountEntry(2, BigDecimal("-1.50"), 1_700_000_060_000, laps.id),
            CountEntry(1, BigDecimal.ONE, 1_700_000_000_000, pushUps.id),
        )

        val zone = TimeZone.getDefault()
        // The export formats in the default time zone, so it is set to UTC and restored in finally
        // even if the export throws.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
        val csv = try { list.exportTimestampsCsv(timestamps) } finally { TimeZone.setDefault(zone) }

        // 1_700_000_000_000 ms is 2023-11-14 22:13:20 UTC, and the laps entry comes 60 s later.
        assertEquals(
            "counter,time,amount\n" +
                "Push-ups,2023-11-14 22:13:20,1\n" +
                "\"Laps, \"\"outdoor\"\"\",2023-11-14 22:14:20,-1.5\n",
            csv
        )
    }
}
