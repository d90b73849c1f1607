/*
 * Combines a stored list's fields with a list type and its counters into one ListModel, passing
 * the entity's values positionally.
 */
package app.data

import app.entities.ListEntity
import de.oblazo.strichliste.models.Counter
import de.oblazo.strichliste.models.ListModel
import de.oblazo.strichliste.models.ListTypes

object ListModelFactory {
    fun create(entity: ListEntity, type: ListTypes, counters: MutableList<Counter>): ListModel =
        ListModel(entity.id, entity.name, type, counters, entity.created, entity.reset, entity.order, entity.sharedListId)
}
