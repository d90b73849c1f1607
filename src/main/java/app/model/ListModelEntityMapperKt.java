package app.model;

import app.entities.CounterEntity;

import de.oblazo.strichliste.models.ListModel;
import de.oblazo.strichliste.models.ListTypesKt;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class ListModelEntityMapperKt {
    public static final ListModel toListModel(ListModelWithTypeAndCounters $this$toListModel) {
        Iterable counterEntities = $this$toListModel.getCounterEntities();
        Collection counters = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(counterEntities, 10));
        // Counters keep the order of the entities.
        for (CounterEntity counterEntity : (Iterable<CounterEntity>) counterEntities) {
            counters.add(CounterDataMapper.mapToCounter(counterEntity));
        }

        // The type is resolved through ListTypesKt from the type entity's id. Every other field
        // comes from the list entity.
        return new ListModel($this$toListModel.getListModelEntity().getId(),
                $this$toListModel.getListModelEntity().getName(),
                ListTypesKt.getTypeById($this$toListModel.getListTypeEntity().getId()),
                CollectionsKt.toMutableList(counters),
                $this$toListModel.getListModelEntity().getCreated(),
                $this$toListModel.getListModelEntity().getReset(),
                $this$toListModel.getListModelEntity().getOrder(),
                $this$toListModel.getListModelEntity().getSharedListId());
    }
}
