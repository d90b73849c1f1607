/*
 * Turns a list entity, bundled with its type and counter entities, into a ListModel. Each counter
 * is mapped through CounterDataMapper, and the type comes from ListTypesKt.getTypeById using the
 * type entity's id. The id, name, created, reset, order and shared-list id are copied from the
 * list entity.
 */
package app.model;

import app.entities.CounterEntity;

import de.oblazo.strichliste.models.ListModel;
import de.oblazo.strichliste.models.ListTypesKt;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class ListModelEntityMapperKt {
    public static final ListModel toListModel(ListModelWithTypeAndCounters listWithCounters) {
        List<CounterEntity> counterEntities = listWithCounters.getCounterEntities();
        // The Kotlin helper gives the collection's size, or 10 for a non-Collection iterable, so
        // for this List the capacity equals the counter count.
        Collection counters = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(counterEntities, 10));
        // Counters keep the order of the entities.
        for (CounterEntity counterEntity : counterEntities) {
            counters.add(CounterDataMapper.mapToCounter(counterEntity));
        }

        return new ListModel(listWithCounters.getListModelEntity().getId(),
                listWithCounters.getListModelEntity().getName(),
                ListTypesKt.getTypeById(listWithCounters.getListTypeEntity().getId()),
                CollectionsKt.toMutableList(counters),
                listWithCounters.getListModelEntity().getCreated(),
                listWithCounters.getListModelEntity().getReset(),
                listWithCounters.getListModelEntity().getOrder(),
                listWithCounters.getListModelEntity().getSharedListId());
    }
}
