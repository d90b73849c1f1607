/*
 * Delegates to ListModelEntityMapperKt.toListModel, so the conversion logic lives there, not here.
 */
package app.model

import de.oblazo.strichliste.models.ListModel

fun ListModelWithTypeAndCounters.toListModel(): ListModel = ListModelEntityMapperKt.toListModel(this)
