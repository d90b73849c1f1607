/*
 * Maps a counters row to Counter by position, dropping listId; Java calls it as
 * CounterDataMapper.mapToCounter.
 */
@file:JvmName("CounterDataMapper")

package app.model

import app.entities.CounterEntity
import de.oblazo.strichliste.models.Counter

fun CounterEntity.mapToCounter(): Counter = Counter(
    id, title, value, color, bgColor, icon, isShownAsNotification, countStep, countGoals, order, tsCreated, tsReset,
)
