/*
 * Holds a widget's list id, counter id, optional widget id and color; Moshi generates its JSON
 * adapter.
 */
package de.oblazo.strichliste.models.widget

import android.graphics.Color
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WidgetData(
    var listId: String = "",
    var counterId: String = "",
    var widgetId: Int? = null,
    var color: Int = Color.parseColor("#212121")
)
