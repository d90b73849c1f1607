package app.model;

import app.entity.CounterDataMapper;
import app.entity.CounterEntity;

import de.oblazo.strichliste.models.ListModel;
import de.oblazo.strichliste.models.ListTypesKt;

import f5.q_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class ListModelEntityMapperKt {
    public static final ListModel toListModel(ListModelWithTypeAndCounters $this$toListModel) {
        Iterable counterEntities = $this$toListModel.getCounterEntities();
        Collection counters = new ArrayList<>(q_2.t(counterEntities, 10));
        // Each element must be a CounterEntity, or the cast throws ClassCastException. Counters
        // keep the order of the entities.
        for (CounterEntity counterEntity : (Iterable<CounterEntity>) counterEntities) {
            counters.add(CounterDataMapper.toCounter(counterEntity));
        }

        // The type is resolved through ListTypesKt from the type entity's id. Every other field
        // comes from the list entity.
        return new ListModel($this$toListModel.getListModelEntity().getId(),
                $this$toListModel.getListModelEntity().getName(),
                ListTypesKt.getTypeById($this$toListModel.getListTypeEntity().getId()),
                q_2.J0(counters),
                $this$toListModel.getListModelEntity().getCreatedAt(),
                $this$toListModel.getListModelEntity().getUpdatedAt(),
                $this$toListModel.getListModelEntity().getOrder(),
                $this$toListModel.getListModelEntity().getDescription());
    }
}
