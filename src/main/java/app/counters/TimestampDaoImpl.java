/*
 * Implements TimestampDao over the `timestamps` table of a RoomDatabase. Each public method builds
 * or picks its SQL, then passes a connection callback and the caller's Continuation to
 * DBUtil.performSuspending. The callback runs a static run* helper, which prepares, binds and
 * steps a statement and closes it in finally. Inserts share one EntityInsertAdapter, and the
 * lookup maps rows back into new CountEntry objects, converting `action` between BigDecimal and
 * Double.
 */
package app.counters;

import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import app.converters.DecimalConverter;

import app.model.CountEntry;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class TimestampDaoImpl implements TimestampDao {
    private final RoomDatabase database;
    /**
     * Created once in the constructor and reused by both insert paths; its bind and createQuery
     * together define how each inserted row is written.
     */
    private final EntityInsertAdapter insertionAdapter;

    public TimestampDaoImpl(final RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertAdapter<CountEntry>() {
            @Override
            protected void bind(SQLiteStatement statement, CountEntry entry) {
                // Parameters follow the column order in createQuery: 1 id, 2 action, 3 timestamp,
                // 4 fk_counter.
                statement.bindLong(1, entry.getId());
                Double converted = DecimalConverter.INSTANCE.toDouble(entry.getAction());
                // bindDouble takes a primitive double, so a null converted value is written as SQL
                // NULL instead of being unboxed.
                if (converted == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindDouble(2, converted);
                }
                statement.bindLong(3, entry.getTimestamp());
                if (entry.getFkCounter() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindText(4, entry.getFkCounter());
                }
            }

            @Override
            protected String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL, while any other id is inserted as
                // given; OR ABORT makes a constraint conflict end the statement with an error.
                return "INSERT OR ABORT INTO `timestamps` (`id`,`action`,`timestamp`,`fk_counter`) VALUES (nullif(?, 0),?,?,?)";
            }
        };
    }

    /**
     * Binds each id in list order from index 1, so the list must match the placeholder count in
     * the SQL; ids ["a", "b"] fill `in (?,?)` as a then b.
     */
    public static Unit runDelete(String string, List list, SQLiteConnection connection) {
        SQLiteStatement prepare = connection.prepare(string);
        try {
            int argIndex = 1;
            for (Object element : list) {
                String counterId = (String) element;
                // A null id is bound as NULL, and under SQL comparison rules `fk_counter in
                // (NULL)` matches no row.
                if (counterId == null) {
                    prepare.bindNull(argIndex);
                } else {
                    prepare.bindText(argIndex, counterId);
                }
                argIndex++;
            }
            prepare.step();
            return Unit.INSTANCE;
        } finally {
            prepare.close();
        }
    }

    public static Unit runInsert(TimestampDaoImpl dao, CountEntry entry, SQLiteConnection connection) {
        return dao.insertEntry(entry, connection);
    }

    public static Unit runInsertAll(TimestampDaoImpl dao, List list, SQLiteConnection connection) {
        return dao.insertEntries(list, connection);
    }

    /**
     * Binds the ids the same way runDelete does, then reads every result row into a new ArrayList;
     * with no matching rows the list is empty.
     */
    public static List runFind(String string, List list, SQLiteConnection connection) {
        SQLiteStatement prepare = connection.prepare(string);
        try {
            int argIndex = 1;
            for (Object element : list) {
                String counterId = (String) element;
                if (counterId == null) {
                    prepare.bindNull(argIndex);
                } else {
                    prepare.bindText(argIndex, counterId);
                }
                argIndex++;
            }

            // Column positions are looked up once before the loop, and a missing column throws
            // here rather than on each row.
            int id_column = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "id");
            int action_column = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "action");
            int timestamp_column = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "timestamp");
            int fkcounter_column = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "fk_counter");
            ArrayList result = new ArrayList();
            while (prepare.step()) {
                long id = prepare.getLong(id_column);
                // A NULL action reaches the converter as null instead of being read with
                // getDouble.
                BigDecimal action = DecimalConverter.INSTANCE.fromDouble(prepare.isNull(action_column) ? null : prepare.getDouble(action_column));
                long timestamp = prepare.getLong(timestamp_column);
                String fkCounter = null;
                if (!prepare.isNull(fkcounter_column)) {
                    fkCounter = prepare.getText(fkcounter_column);
                }
                result.add(new CountEntry(id, action, timestamp, fkCounter));
            }
            return result;
        } finally {
            prepare.close();
        }
    }

    public static List emptyList() {
        return Collections.EMPTY_LIST;
    }

    private Unit insertEntry(CountEntry t, SQLiteConnection connection) {
        this.insertionAdapter.insert(connection, t);
        return Unit.INSTANCE;
    }

    private Unit insertEntries(List list, SQLiteConnection connection) {
        this.insertionAdapter.insert(connection, list);
        return Unit.INSTANCE;
    }

    @Override
    public Object deleteByCounterIds(final List list, final Continuation continuation) {
        // The SQL is rebuilt on each call because the number of placeholders follows list.size();
        // for two ids it ends in `fk_counter in (?,?)`.
        final StringBuilder sb = new StringBuilder();
        sb.append("DELETE FROM timestamps WHERE fk_counter in (");
        StringUtil.appendPlaceholders(sb, list.size());
        sb.append(")");
        final String string = sb.toString();
        final RoomDatabase database = this.database;
        // false, true runs the delete as a write inside a transaction; findByCounterIds passes
        // true, false for a read-only call.
        return DBUtil.performSuspending(database, false, true, connection -> runDelete(string, list, connection), continuation);
    }

    @Override
    public Object findByCounterIds(final List list, final Continuation continuation) {
        final StringBuilder sb = new StringBuilder();
        sb.append("SELECT * FROM timestamps WHERE fk_counter IN(");
        StringUtil.appendPlaceholders(sb, list.size());
        sb.append(")");
        final String string = sb.toString();
        final RoomDatabase database = this.database;
        return DBUtil.performSuspending(database, true, false, connection -> runFind(string, list, connection), continuation);
    }

    @Override
    public Object insert(final CountEntry entry, final Continuation continuation) {
        return DBUtil.performSuspending(this.database, false, true, connection -> runInsert(this, entry, connection), continuation);
    }

    @Override
    public Object insertAll(final List list, final Continuation continuation) {
        return DBUtil.performSuspending(this.database, false, true, connection -> runInsertAll(this, list, connection), continuation);
    }
}
