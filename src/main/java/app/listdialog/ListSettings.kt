/*
 * Holds clicker choices from page 3; null means the save handler's fallback applies.
 */
package app.listdialog

import java.math.BigDecimal

data class ListSettings(
    var counterColor: Int? = null,
    var backgroundColor: Int? = null,
    var goal: BigDecimal? = null
)
