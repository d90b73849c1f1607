/*
 * Holds one list entity with its list type and its counter entities in final fields. Equality,
 * hash and string form are built from all three fields. ListModelEntityMapperKt reads it through
 * the getters to build a ListModel.
 */
package app.model;

import app.entities.CounterEntity;
import app.entities.ListEntity;
import app.entities.ListType;

import java.util.List;
import java.util.Objects;

public final class ListModelWithTypeAndCounters {
    private final ListEntity listModelEntity;

    private final ListType listTypeEntity;

    private final List<CounterEntity> counterEntities;

    /**
     * Stores the arguments as given, with no null checks, and keeps the caller's list by
     * reference.
     */
    public ListModelWithTypeAndCounters(ListEntity listModelEntity, ListType listTypeEntity, List<CounterEntity> counterEntities) {
        this.listModelEntity = listModelEntity;
        this.listTypeEntity = listTypeEntity;
        this.counterEntities = counterEntities;
    }

    public final List<CounterEntity> getCounterEntities() {
        return this.counterEntities;
    }

    public final ListEntity getListModelEntity() {
        return this.listModelEntity;
    }

    public final ListType getListTypeEntity() {
        return this.listTypeEntity;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ListModelWithTypeAndCounters)) {
            return false;
        }
        ListModelWithTypeAndCounters other = (ListModelWithTypeAndCounters) o;
        // Objects.equals lets fields that are null on both sides compare as equal.
        if (!Objects.equals(this.listModelEntity, other.listModelEntity)) {
            return false;
        }
        if (!Objects.equals(this.listTypeEntity, other.listTypeEntity)) {
            return false;
        }
        // List equality goes element by element in order, so the same counters in a different
        // order make two instances unequal.
        if (!Objects.equals(this.counterEntities, other.counterEntities)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Field hashes are folded as (a*31 + b)*31 + c, in the same field order equals compares.
        // For example, hashes 1, 2 and 3 give (31+2)*31+3 = 1026.
        return (this.listModelEntity.hashCode() * 31 + this.listTypeEntity.hashCode()) * 31
                + this.counterEntities.hashCode();
    }

    @Override
    public String toString() {
        return "ListModelWithTypeAndCounters(listModelEntity=" + this.listModelEntity
                + ", listTypeEntity=" + this.listTypeEntity
                + ", counterEntities=" + this.counterEntities + ")";
    }

}
