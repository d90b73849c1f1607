/*
 * Implements CounterDao on Room's connection API by writing out the SQL and the mapping between
 * CounterEntity and the 13 columns of the counters table. The constructor builds three adapters,
 * each pairing a statement with a bind that fills its placeholders by position. insert, insertAll,
 * update and updateAll run these adapters through DBUtil.performSuspending as writable
 * transactions. The read methods prepare their own statement, resolve column indexes by name, step
 * through the rows and build one CounterEntity per row, converting decimals with DecimalConverter.
 * upsert and deleteCounter wrap the interface's default bodies in one transaction, so their inner
 * calls commit or roll back together.
 */
package app.counters;

import app.entities.CounterEntity;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import androidx.sqlite.SQLiteStatement;

import app.converters.DecimalConverter;

import androidx.room.util.SQLiteStatementUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

 /**
  * Each suspend function of CounterDao appears here in its Java form: an extra Continuation
  * parameter and an Object return, which is either the result or a suspension marker.
  */
 public final class CounterDaoImpl implements CounterDao {
  /**
   * This is the only state besides the adapters. Every method hands it to DBUtil, which supplies a
   * connection for the block.
   */
  private final RoomDatabase database;

   /**
    * Serves both insert and insertAll, so the column list and binds are written once for both.
    */
   private final EntityInsertAdapter<CounterEntity> insertAdapter;

   private final EntityDeleteOrUpdateAdapter<CounterEntity> deleteAdapter;

   private final EntityDeleteOrUpdateAdapter<CounterEntity> updateAdapter;

  /**
   * Only stores the database and builds the adapters; no statement runs until a method is called.
   */
  public CounterDaoImpl(RoomDatabase __db) {
    this.database = __db;
    // An anonymous subclass whose two overrides, createQuery and bind, are all Room needs to
    // insert one entity.
    this.insertAdapter = new EntityInsertAdapter<CounterEntity>() {
      @Override
      protected String createQuery() {
        // Column names are backquoted because `order` is an SQL keyword. OR ABORT makes a
        // constraint conflict fail this statement and raise an error instead of replacing the row.
        return "INSERT OR ABORT INTO `counters` (`id`,`title`,`value`,`color`,`bg_color`,`icon`,`shownAsNotification`,`count_step`,`count_goals`,`order`,`ts_created`,`ts_reset`,`fk_list_model`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SQLiteStatement statement, CounterEntity entity) {
        // Parameters are bound by position, so indexes 1 to 13 must follow the column list in the
        // SQL above. Reordering either side without the other writes values into the wrong
        // columns.
        if (entity.getId() == null) {
          // Nullable text fields are bound as NULL rather than as text, so a later read's isNull
          // check returns them as null.
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getId());
        }
        // A null title is stored as NULL, not as an empty string.
        if (entity.getTitle() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getTitle());
        }
        // BigDecimal values are stored as REAL through a Double. Digits beyond double precision
        // are lost, so 12345678901234567890 would not come back exactly.
        final Double _tmp = DecimalConverter.INSTANCE.toDouble(entity.getValue());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          // Example: a value of 2.5 is bound as the double 2.5, and findById reads it back as
          // BigDecimal 2.5.
          statement.bindDouble(3, _tmp);
        }
        // Colors are ints widened to long; a negative int such as -1 is stored as -1 and narrows
        // back unchanged on read.
        statement.bindLong(4, entity.getColor());
        statement.bindLong(5, entity.getBgColor());
        if (entity.getIcon() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getIcon());
        }
        // The flag is stored as 1 or 0. Reads treat any non-zero value as true.
        statement.bindLong(7, entity.isShownAsNotification() ? 1L : 0L);
        // count_step and count_goals use the same converter and null handling as value, so they
        // share its precision limit.
        final Double _tmp_1 = DecimalConverter.INSTANCE.toDouble(entity.getCountStep());
        if (_tmp_1 == null) {
          statement.bindNull(8);
        } else {
          statement.bindDouble(8, _tmp_1);
        }
        final Double _tmp_2 = DecimalConverter.INSTANCE.toDouble(entity.getCountGoals());
        if (_tmp_2 == null) {
          statement.bindNull(9);
        } else {
          statement.bindDouble(9, _tmp_2);
        }
        // The order and the two timestamps are bound as integers, so the timestamps keep their
        // full 64-bit range.
        statement.bindLong(10, entity.getOrder());
        statement.bindLong(11, entity.getTsCreated());
        statement.bindLong(12, entity.getTsReset());
        // listId is written to fk_list_model, the column that countByListModel and findByListModel
        // filter on.
        if (entity.getListId() == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, entity.getListId());
        }
      }
    };
    // The statement has only the id placeholder, so this adapter works from any entity carrying
    // the right id, whatever its other fields hold.
    this.deleteAdapter = new EntityDeleteOrUpdateAdapter<CounterEntity>() {
      @Override
      protected String createQuery() {
        return "DELETE FROM `counters` WHERE `id` = ?";
      }

      @Override
      protected void bind(SQLiteStatement statement, CounterEntity entity) {
        // SQL never treats `id = NULL` as true, so a null id deletes no row rather than failing.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getId());
        }
      }
    };
    // Rewrites every column of the row whose id matches, so a field left at its default in the
    // entity overwrites the stored value.
    this.updateAdapter = new EntityDeleteOrUpdateAdapter<CounterEntity>() {
      @Override
      protected String createQuery() {
        // The id is set to the same value that the WHERE clause matches, so the row keeps its key.
        // A null id matches no row and updates nothing.
        return "UPDATE OR ABORT `counters` SET `id` = ?,`title` = ?,`value` = ?,`color` = ?,`bg_color` = ?,`icon` = ?,`shownAsNotification` = ?,`count_step` = ?,`count_goals` = ?,`order` = ?,`ts_created` = ?,`ts_reset` = ?,`fk_list_model` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SQLiteStatement statement, CounterEntity entity) {
        // Indexes 1 to 13 follow the SET list; 14 belongs to the WHERE clause.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getId());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getTitle());
        }
        // The value, step and goal binds repeat those of the insert adapter. A change to how
        // decimals are stored must be made in both adapters and in both read methods.
        final Double _tmp = DecimalConverter.INSTANCE.toDouble(entity.getValue());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindDouble(3, _tmp);
        }
        statement.bindLong(4, entity.getColor());
        statement.bindLong(5, entity.getBgColor());
        if (entity.getIcon() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getIcon());
        }
        statement.bindLong(7, entity.isShownAsNotification() ? 1L : 0L);
        final Double _tmp_1 = DecimalConverter.INSTANCE.toDouble(entity.getCountStep());
        if (_tmp_1 == null) {
          statement.bindNull(8);
        } else {
          statement.bindDouble(8, _tmp_1);
        }
        final Double _tmp_2 = DecimalConverter.INSTANCE.toDouble(entity.getCountGoals());
        if (_tmp_2 == null) {
          statement.bindNull(9);
        } else {
          statement.bindDouble(9, _tmp_2);
        }
        statement.bindLong(10, entity.getOrder());
        statement.bindLong(11, entity.getTsCreated());
        statement.bindLong(12, entity.getTsReset());
        // fk_list_model is rewritten too, so updating an entity with another listId moves the
        // counter to that list.
        if (entity.getListId() == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, entity.getListId());
        }
        // the WHERE clause binds the id again
        if (entity.getId() == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, entity.getId());
        }
      }
    };
  }

  // no type converters are required by this DAO
  public static List emptyList() {
    // This list is immutable, so adding to it throws UnsupportedOperationException.
    return Collections.EMPTY_LIST;
  }

  /**
   * An empty list inserts no row and still completes normally.
   */
  @Override
  public Object insertAll(final List<CounterEntity> counters,
      final Continuation<? super Unit> $completion) {
    // This is a write, so it is not read-only and runs in a transaction. A failure on any counter
    // aborts the whole call.
    return DBUtil.performSuspending(database, false, true, (_connection) -> {
      insertAdapter.insert(_connection, counters);
      // Unit.INSTANCE is the block's value because the Kotlin method returns Unit; no row count is
      // passed back.
      return Unit.INSTANCE;
    }, $completion);
  }

  /**
   * upsert reaches this when findById has found the id.
   */
  @Override
  public Object update(final CounterEntity counter, final Continuation<? super Unit> $completion)
      {
    // Updating a counter whose id has no row is not an error; it simply changes nothing.
    return DBUtil.performSuspending(database, false, true, (_connection) -> {
      // The caller gets Unit either way, so it cannot tell whether a row matched.
      updateAdapter.handle(_connection, counter);
      return Unit.INSTANCE;
    }, $completion);
  }

  /**
   * All counters are updated in one transaction, so if any UPDATE fails, the updates already made
   * for earlier counters are rolled back. Example: if the second of three counters fails, all
   * three rows stay as they were.
   */
  @Override
  public Object updateAll(final List<CounterEntity> counters,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(database, false, true, (_connection) -> {
      // handleMultiple applies the UPDATE to each counter in list order.
      updateAdapter.handleMultiple(_connection, counters);
      return Unit.INSTANCE;
    }, $completion);
  }

  /**
   * upsert calls this to choose between update and insert, so a null result means no row with that
   * id exists.
   */
  @Override
  public Object findById(final String id, final Continuation<? super CounterEntity> $completion) {
    // SELECT * relies on the name lookups below; any column beyond these 13 is simply not read.
    final String _sql = "SELECT * FROM counters WHERE id = ?";
    // This is a read-only query with no transaction.
    return DBUtil.performSuspending(database, true, false, (_connection) -> {
      // The statement belongs to this block's connection and must not outlive it, which is why it
      // is closed in the finally below.
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null id can never match `id = ?`, so the result is then null.
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, id);
        }
        // Columns are looked up by name once per query, before stepping, so their position in
        // `SELECT *` does not matter.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        // getColumnIndexOrThrow throws if a named column is missing from the result, so a table
        // lacking any of these 13 columns fails before any row is read.
        final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
        final int _columnIndexOfValue = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "value");
        final int _columnIndexOfColor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "color");
        final int _columnIndexOfBgColor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bg_color");
        final int _columnIndexOfIcon = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "icon");
        final int _columnIndexOfShownAsNotification = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shownAsNotification");
        final int _columnIndexOfCountStep = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "count_step");
        final int _columnIndexOfCountGoals = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "count_goals");
        final int _columnIndexOfOrder = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "order");
        final int _columnIndexOfTsCreated = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ts_created");
        final int _columnIndexOfTsReset = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ts_reset");
        final int _columnIndexOfFkListModel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fk_list_model");
        final CounterEntity _result;
        // Only the first row is read. The method returns null when no row matches.
        if (_stmt.step()) {
          final String _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getText(_columnIndexOfId);
          }
          final String _tmpTitle;
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle);
          }
          // A NULL column gives a null Double, which is passed to the converter as is.
          final Double _tmp;
          if (_stmt.isNull(_columnIndexOfValue)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getDouble(_columnIndexOfValue);
          }
          // fromDouble uses BigDecimal.valueOf, which goes through the double's shortest decimal
          // string. A stored 0.1 reads back as 0.1, and a stored 2 reads back as 2.0, equal by
          // compareTo but not by equals.
          final BigDecimal _tmpValue = DecimalConverter.INSTANCE.fromDouble(_tmp);
          final int _tmpColor;
          // These columns are written from ints, so narrowing the long back to int returns the
          // same value.
          _tmpColor = (int)(_stmt.getLong(_columnIndexOfColor));
          final int _tmpBgColor;
          _tmpBgColor = (int)(_stmt.getLong(_columnIndexOfBgColor));
          final String _tmpIcon;
          if (_stmt.isNull(_columnIndexOfIcon)) {
            _tmpIcon = null;
          } else {
            _tmpIcon = _stmt.getText(_columnIndexOfIcon);
          }
          final boolean _tmpIsShownAsNotification;
          final int _tmp_1;
          // The flag, colors, order and timestamps are read without an isNull check because the
          // entity takes them as primitives.
          _tmp_1 = (int)(_stmt.getLong(_columnIndexOfShownAsNotification));
          _tmpIsShownAsNotification = _tmp_1 != 0;
          final Double _tmp_2;
          if (_stmt.isNull(_columnIndexOfCountStep)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getDouble(_columnIndexOfCountStep);
          }
          final BigDecimal _tmpCountStep = DecimalConverter.INSTANCE.fromDouble(_tmp_2);
          final Double _tmp_3;
          if (_stmt.isNull(_columnIndexOfCountGoals)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getDouble(_columnIndexOfCountGoals);
          }
          final BigDecimal _tmpCountGoals = DecimalConverter.INSTANCE.fromDouble(_tmp_3);
          final int _tmpOrder;
          _tmpOrder = (int)(_stmt.getLong(_columnIndexOfOrder));
          final long _tmpTsCreated;
          // Timestamps are read as full longs, so no narrowing applies.
          _tmpTsCreated = _stmt.getLong(_columnIndexOfTsCreated);
          final long _tmpTsReset;
          _tmpTsReset = _stmt.getLong(_columnIndexOfTsReset);
          final String _tmpFkListModel;
          if (_stmt.isNull(_columnIndexOfFkListModel)) {
            _tmpFkListModel = null;
          } else {
            _tmpFkListModel = _stmt.getText(_columnIndexOfFkListModel);
          }
          // Constructor arguments follow the column order of the insert list.
          _result = new CounterEntity(_tmpId,_tmpTitle,_tmpValue,_tmpColor,_tmpBgColor,_tmpIcon,_tmpIsShownAsNotification,_tmpCountStep,_tmpCountGoals,_tmpOrder,_tmpTsCreated,_tmpTsReset,_tmpFkListModel);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        // The statement is closed even when binding, stepping or building the counter throws.
        _stmt.close();
      }
    }, $completion);
  }

  /**
   * DefaultImpls holds the interface's default body as a static method, called with this DAO as
   * receiver, so its findById, update and insert dispatch back to the methods here. Example: for a
   * counter whose id is already stored, findById returns a row and update rewrites it; for a new
   * id, insert adds it. Both steps share the transaction opened here.
   */
  @Override
  public Object upsert(final CounterEntity counter, final Continuation<? super Unit> $completion)
      {
    // runs the interface's default implementation inside a transaction
    return DBUtil.performInTransactionSuspending(database, (_cont) ->
        CounterDao.DefaultImpls.upsert(this, counter, _cont), $completion);
  }

  /**
   * Under OR ABORT, a constraint conflict fails this insert with an error; upsert reaches insert
   * only after findById found no row with the id.
   */
  @Override
  public Object insert(final CounterEntity counter,
      final Continuation<? super Unit> $completion) {
    // This uses a different adapter call than insertAll, but it is still a writable call run in a
    // transaction.
    return DBUtil.performSuspending(database, false, true, (_connection) -> {
      insertAdapter.insert(_connection, counter);
      return Unit.INSTANCE;
    }, $completion);
  }

  /**
   * deleteCounter reaches this method through its default body, inside that method's transaction.
   */
  @Override
  public Object deleteById(final String id, final Continuation<? super Unit> $completion) {
    // Deleting an id that does not exist is not an error; the single step just affects no row.
    final String _sql = "DELETE FROM counters WHERE id = ?";
    // Writable and in a transaction, like the adapter-based writes, though it prepares its own
    // statement.
    return DBUtil.performSuspending(database, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null id binds NULL and deletes nothing, as in the delete adapter.
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, id);
        }
        // step runs the DELETE; its result is not needed, since a DELETE returns no rows.
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  /**
   * Reads only the count, not the rows, so no column lookups or entity building are needed.
   */
  @Override
  public Object countByListModel(final String fkListModel,
      final Continuation<? super Integer> $completion) {
    // COUNT(*) always returns exactly one row, so for an unmatched or null key the result is 0
    // rather than null.
    final String _sql = "SELECT COUNT(*) FROM counters WHERE fk_list_model = ?";
    // Read-only and outside a transaction, like the other queries.
    return DBUtil.performSuspending(database, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (fkListModel == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, fkListModel);
        }
        final Integer _result;
        // step moves to the single count row; column 0 is COUNT(*), the only column selected.
        if (_stmt.step()) {
          final Integer _tmp;
          // The count column cannot be NULL, but the null check keeps the Integer path uniform.
          if (_stmt.isNull(0)) {
            _tmp = null;
          } else {
            // Narrowing to int is exact for any count below 2^31.
            _tmp = (int)(_stmt.getLong(0));
          }
          _result = _tmp;
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  /**
   * Unlike findById, it reads every matching row. It repeats the same 13-column mapping as
   * findById, so the two must change together.
   */
  @Override
  public Object findByListModel(final String fkListModel,
      final Continuation<? super List<CounterEntity>> $completion) {
    // With a null key, `fk_list_model = ?` matches nothing, including rows whose key is NULL.
    final String _sql = "SELECT * FROM counters WHERE fk_list_model = ?";
    return DBUtil.performSuspending(database, true, false, (_connection) -> {
      // Prepared once; the loop below steps through all rows of this one statement.
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (fkListModel == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, fkListModel);
        }
        // Column indexes are resolved once before the loop and reused for every row.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
        final int _columnIndexOfValue = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "value");
        final int _columnIndexOfColor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "color");
        final int _columnIndexOfBgColor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bg_color");
        final int _columnIndexOfIcon = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "icon");
        final int _columnIndexOfShownAsNotification = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shownAsNotification");
        final int _columnIndexOfCountStep = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "count_step");
        final int _columnIndexOfCountGoals = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "count_goals");
        final int _columnIndexOfOrder = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "order");
        final int _columnIndexOfTsCreated = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ts_created");
        final int _columnIndexOfTsReset = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ts_reset");
        final int _columnIndexOfFkListModel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fk_list_model");
        // An empty list, never null, is returned when nothing matches.
        final List<CounterEntity> _result = new ArrayList<CounterEntity>();
        // Rows are read in the order SQLite returns them, because the query has no ORDER BY.
        while (_stmt.step()) {
          final CounterEntity _item;
          final String _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getText(_columnIndexOfId);
          }
          final String _tmpTitle;
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle);
          }
          final Double _tmp;
          if (_stmt.isNull(_columnIndexOfValue)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getDouble(_columnIndexOfValue);
          }
          final BigDecimal _tmpValue = DecimalConverter.INSTANCE.fromDouble(_tmp);
          final int _tmpColor;
          _tmpColor = (int)(_stmt.getLong(_columnIndexOfColor));
          final int _tmpBgColor;
          _tmpBgColor = (int)(_stmt.getLong(_columnIndexOfBgColor));
          final String _tmpIcon;
          if (_stmt.isNull(_columnIndexOfIcon)) {
            _tmpIcon = null;
          } else {
            _tmpIcon = _stmt.getText(_columnIndexOfIcon);
          }
          final boolean _tmpIsShownAsNotification;
          final int _tmp_1;
          _tmp_1 = (int)(_stmt.getLong(_columnIndexOfShownAsNotification));
          _tmpIsShownAsNotification = _tmp_1 != 0;
          final Double _tmp_2;
          if (_stmt.isNull(_columnIndexOfCountStep)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getDouble(_columnIndexOfCountStep);
          }
          final BigDecimal _tmpCountStep = DecimalConverter.INSTANCE.fromDouble(_tmp_2);
          final Double _tmp_3;
          if (_stmt.isNull(_columnIndexOfCountGoals)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getDouble(_columnIndexOfCountGoals);
          }
          final BigDecimal _tmpCountGoals = DecimalConverter.INSTANCE.fromDouble(_tmp_3);
          final int _tmpOrder;
          _tmpOrder = (int)(_stmt.getLong(_columnIndexOfOrder));
          final long _tmpTsCreated;
          _tmpTsCreated = _stmt.getLong(_columnIndexOfTsCreated);
          final long _tmpTsReset;
          _tmpTsReset = _stmt.getLong(_columnIndexOfTsReset);
          final String _tmpFkListModel;
          if (_stmt.isNull(_columnIndexOfFkListModel)) {
            _tmpFkListModel = null;
          } else {
            _tmpFkListModel = _stmt.getText(_columnIndexOfFkListModel);
          }
          // A new CounterEntity is built for every row, so the list entries share no state.
          _item = new CounterEntity(_tmpId,_tmpTitle,_tmpValue,_tmpColor,_tmpBgColor,_tmpIcon,_tmpIsShownAsNotification,_tmpCountStep,_tmpCountGoals,_tmpOrder,_tmpTsCreated,_tmpTsReset,_tmpFkListModel);
          _result.add(_item);
        }
        // The caller gets this new, mutable ArrayList, unlike the list from emptyList above.
        return _result;
      } finally {
        // Closing in finally frees the statement even if building an entity throws mid-loop; the
        // rows read so far are then discarded.
        _stmt.close();
      }
    }, $completion);
  }

  /**
   * The continuation is raw, so the result type is not checked here.
   */
  @Override
  public Object deleteCounter(final String counterId, final String listId,
      final Continuation $completion) {
    // runs the interface's default implementation inside a transaction
    return DBUtil.performInTransactionSuspending(database, (_cont) ->
        CounterDao.DefaultImpls.deleteCounter(this, counterId, listId, _cont), $completion);
  }
}
