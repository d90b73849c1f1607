@file:JvmName("CounterDataMapper")

package app.model

import app.entities.Counter2
import de.oblazo.strichliste.models.Counter

fun Counter2.mapToCounter(): Counter = Counter(
    id, title, value, color, bgColor, icon, isShownAsNotification, countStep, countGoals, order, tsCreated, tsReset,
)
