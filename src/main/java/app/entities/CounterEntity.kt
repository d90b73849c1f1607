package app.entities

import de.oblazo.strichliste.models.Counter
import java.math.BigDecimal
import java.util.UUID

/**
 * A row of the `counters` table, owned by the list [listId]. The defaults are those of [Counter].
 */
data class CounterEntity(
    val id: String = UUID.randomUUID().toString(),
    val title: String,
    val value: BigDecimal = BigDecimal(0),
    val color: Int = Counter.defaultCounterColorLight,
    val bgColor: Int = Counter.defaultBackgroundColorLight,
    val icon: String = "gmf_tally",
    val isShownAsNotification: Boolean = false,
    val countStep: BigDecimal = BigDecimal(1),
    val countGoals: BigDecimal? = null,
    val order: Int = -1,
    val tsCreated: Long = System.currentTimeMillis(),
    val tsReset: Long = -1L,
    val listId: String,
)
