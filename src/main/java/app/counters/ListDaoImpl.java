/*
 * Maps rows of the list_models table to ListEntity objects and back, and builds
 * ListModelWithTypeAndCounters views that join each list with its list_types row and its counters
 * rows. Each public ListDao method hands a block to DBUtil.performSuspending or
 * performInTransactionSuspending, which supplies an SQLiteConnection. Writes go through the entity
 * adapters built in the constructor; reads prepare a statement, step it and close it in a finally
 * block. The relation loaders follow one fixed order: a first pass over the list rows collects
 * type ids and list ids into two maps, the statement is reset, fetchListTypes and fetchCounters
 * fill those maps with further queries, and a second pass builds the results from them. observeAll
 * wraps the same loader in LiveData that reruns when any of the three tables changes.
 */
package app.counters;

import app.converters.DecimalConverter;
import app.entities.CounterEntity;
import app.entities.ListEntity;
import app.entities.ListType;
import app.model.ListModelWithTypeAndCounters;

import androidx.lifecycle.LiveData;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;

import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.StringUtil;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

/**
 * Keeps no cached rows: every call reads from the connection it is given, and the database plus
 * three adapters are its only per-instance state.
 */
public final class ListDaoImpl implements ListDao {
    /**
     * Source of the connections every suspending method runs on and of the invalidation tracker
     * behind observeAll; set once in the constructor.
     */
    private final RoomDatabase __db;
    /**
     * Built once in the constructor and shared by insertModel and insertModels, so both use the
     * same statement text and the same binding.
     */
    private final EntityInsertAdapter __insertAdapterOfListEntity;
    /**
     * Binds only the entity's id, so a delete through it matches on id alone and ignores every
     * other field.
     */
    private final EntityDeleteOrUpdateAdapter __deleteAdapterOfListEntity;
    /**
     * Shared by updateModel and updateModels; rewrites every column of the row whose id matches
     * the entity's id.
     */
    private final EntityDeleteOrUpdateAdapter __updateAdapterOfListEntity;

    public ListDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertAdapterOfListEntity = new EntityInsertAdapter() {
            @Override
            protected void bind(final SQLiteStatement statement, final Object value) {
                // Casts and forwards to the typed overload below, so passing anything other than a
                // ListEntity fails with a ClassCastException before any parameter is bound.
                bind(statement, (ListEntity) value);
            }

            @Override
            protected String createQuery() {
                // With OR ABORT, a constraint conflict such as a repeated id makes SQLite undo
                // this statement's own changes and report an error instead of replacing the
                // existing row.
                return "INSERT OR ABORT INTO `list_models` (`id`,`title`,`ts_created`,`ts_reset`,`shared_key`,`order`,`fk_list_type`) VALUES (?,?,?,?,?,?,?)";
            }

            // Binds parameters 1 to 7 in the order of the column list: id, title from getName,
            // ts_created, ts_reset, shared_key from getSharedListId, order, and fk_list_type from
            // getTypeId. The three text fields bind SQL NULL when null; the numeric getters are
            // bound straight as longs, an int order widening without loss.
            protected void bind(final SQLiteStatement statement, final ListEntity value) {
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindText(1, value.getId());
                }
                if (value.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, value.getName());
                }
                statement.bindLong(3, value.getCreated());
                statement.bindLong(4, value.getReset());
                if (value.getSharedListId() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindText(5, value.getSharedListId());
                }
                statement.bindLong(6, value.getOrder());
                statement.bindLong(7, value.getTypeId());
            }
        };
        this.__deleteAdapterOfListEntity = new EntityDeleteOrUpdateAdapter() {
            @Override
            protected void bind(final SQLiteStatement statement, final Object value) {
                bind(statement, (ListEntity) value);
            }

            @Override
            protected String createQuery() {
                return "DELETE FROM `list_models` WHERE `id` = ?";
            }

            // A null id binds NULL, and since `id = NULL` is never true in SQL, such an entity
            // deletes nothing.
            protected void bind(final SQLiteStatement statement, final ListEntity value) {
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindText(1, value.getId());
                }
            }
        };
        this.__updateAdapterOfListEntity = new EntityDeleteOrUpdateAdapter() {
            @Override
            protected void bind(final SQLiteStatement statement, final Object value) {
                bind(statement, (ListEntity) value);
            }

            @Override
            protected String createQuery() {
                // The WHERE clause uses the entity's own id, so the row being rewritten is found
                // by the value the entity carries now; an id with no matching row changes nothing.
                return "UPDATE OR ABORT `list_models` SET `id` = ?,`title` = ?,`ts_created` = ?,`ts_reset` = ?,`shared_key` = ?,`order` = ?,`fk_list_type` = ? WHERE `id` = ?";
            }

            // Parameters 1 to 7 mirror the insert bind; parameter 8 binds the same id again for
            // the WHERE clause, so `id` is set to the value it already has and an update never
            // moves a row to a different id.
            protected void bind(final SQLiteStatement statement, final ListEntity value) {
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindText(1, value.getId());
                }
                if (value.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, value.getName());
                }
                statement.bindLong(3, value.getCreated());
                statement.bindLong(4, value.getReset());
                if (value.getSharedListId() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindText(5, value.getSharedListId());
                }
                statement.bindLong(6, value.getOrder());
                statement.bindLong(7, value.getTypeId());
                if (value.getId() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindText(8, value.getId());
                }
            }
        };
    }

    /**
     * Appends to each list in _map the counters whose fk_list_model equals that list's key;
     * nothing is returned. Keys are list ids and values are ArrayList<CounterEntity> objects owned
     * by the caller. Example: keys "a" and "b" with empty lists, and counters rows c1(a), c2(b),
     * c3(a), end as a:[c1,c3] and b:[c2], each list in the order the query returns rows.
     */
    private void fetchCounters(final SQLiteConnection _connection,
            final ArrayMap _map) {
        final Set<String> _mapKeySet = _map.keySet();
        // Returning early on an empty map means the IN clause built below always has at least one
        // placeholder.
        if (_mapKeySet.isEmpty()) {
            return;
        }
        // Too many keys for one query's bind arguments: fetch in chunks
        if (_map.size() > 999) {
            // The callback reenters fetchCounters through fetchCountersResult with a smaller map,
            // so any statement this method actually prepares carries at most 999 placeholders.
            RelationUtil.recursiveFetchArrayMap(_map, true, _tmpMap -> fetchCountersResult(_connection, (ArrayMap) _tmpMap));
            return;
        }
        final StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("SELECT `id`,`title`,`value`,`color`,`bg_color`,`icon`,`shownAsNotification`,`count_step`,`count_goals`,`order`,`ts_created`,`ts_reset`,`fk_list_model` FROM `counters` WHERE `fk_list_model` IN (");
        final int _inputSize = _mapKeySet.size();
        // Appends one "?" per key, comma separated; three keys give IN (?,?,?), and the bind loop
        // below must fill exactly that many parameters.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SQLiteStatement _stmt = _connection.prepare(_sql);
        int _argIndex = 1;
        // Parameters are numbered from 1, and the counter advances once per key, so the n-th key
        // in key-set iteration order lands on parameter n.
        for (String _item : _mapKeySet) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindText(_argIndex, _item);
            }
            _argIndex++;
        }
        try {
            // The key column is found by name; a -1 result leaves every list as the caller passed
            // it. Because the SELECT names fk_list_model explicitly, it resolves to position 12
            // here.
            final int _itemKeyIndex = SQLiteStatementUtil.getColumnIndex(_stmt, "fk_list_model");
            if (_itemKeyIndex == -1) {
                return;
            }
            // These fixed positions follow the column order written in the SELECT above, so any
            // edit to that column list must renumber them to match.
            final int _cursorIndexOfId = 0;
            final int _cursorIndexOfTitle = 1;
            final int _cursorIndexOfValue = 2;
            final int _cursorIndexOfColor = 3;
            final int _cursorIndexOfBgColor = 4;
            final int _cursorIndexOfIcon = 5;
            final int _cursorIndexOfShownAsNotification = 6;
            final int _cursorIndexOfCountStep = 7;
            final int _cursorIndexOfCountGoals = 8;
            final int _cursorIndexOfOrder = 9;
            final int _cursorIndexOfTsCreated = 10;
            final int _cursorIndexOfTsReset = 11;
            final int _cursorIndexOfFkListModel = 12;
            while (_stmt.step()) {
                final String _tmpKey;
                if (_stmt.isNull(_itemKeyIndex)) {
                    _tmpKey = null;
                } else {
                    _tmpKey = _stmt.getText(_itemKeyIndex);
                }
                // A row is added only when its key is non-null and a list was registered for it.
                // Other rows are read past without building a CounterEntity.
                if (_tmpKey != null) {
                    // Values must be ArrayList<CounterEntity>; a key registered with any other
                    // value type fails at this cast.
                    final ArrayList<CounterEntity> _tmpRelation = (ArrayList<CounterEntity>) _map.get(_tmpKey);
                    if (_tmpRelation != null) {
                        final CounterEntity _item_1;
                        final String _tmpId;
                        if (_stmt.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _stmt.getText(_cursorIndexOfId);
                        }
                        final String _tmpTitle;
                        if (_stmt.isNull(_cursorIndexOfTitle)) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = _stmt.getText(_cursorIndexOfTitle);
                        }
                        final BigDecimal _tmpValue;
                        // The value column is read as a Double with NULL kept as null, then
                        // DecimalConverter.fromDouble produces the BigDecimal the entity holds;
                        // count_step and count_goals go through the same two steps.
                        final Double _tmp;
                        if (_stmt.isNull(_cursorIndexOfValue)) {
                            _tmp = null;
                        } else {
                            _tmp = _stmt.getDouble(_cursorIndexOfValue);
                        }
                        _tmpValue = DecimalConverter.fromDouble(_tmp);
                        final int _tmpColor;
                        // SQLite integers are 64-bit and this cast keeps only the low 32 bits: a
                        // stored 4294901760 (0xFFFF0000) comes back as the int -65536. bg_color,
                        // order and the flag below are narrowed the same way.
                        _tmpColor = (int) (_stmt.getLong(_cursorIndexOfColor));
                        final int _tmpBgColor;
                        _tmpBgColor = (int) (_stmt.getLong(_cursorIndexOfBgColor));
                        final String _tmpIcon;
                        if (_stmt.isNull(_cursorIndexOfIcon)) {
                            _tmpIcon = null;
                        } else {
                            _tmpIcon = _stmt.getText(_cursorIndexOfIcon);
                        }
                        final boolean _tmpShownAsNotification;
                        final int _tmp_1;
                        _tmp_1 = (int) (_stmt.getLong(_cursorIndexOfShownAsNotification));
                        // Any non-zero integer counts as true, so a stored 1 or 2 both give true
                        // and only 0 gives false.
                        _tmpShownAsNotification = _tmp_1 != 0;
                        final BigDecimal _tmpCountStep;
                        final Double _tmp_2;
                        if (_stmt.isNull(_cursorIndexOfCountStep)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _stmt.getDouble(_cursorIndexOfCountStep);
                        }
                        _tmpCountStep = DecimalConverter.fromDouble(_tmp_2);
                        final BigDecimal _tmpCountGoals;
                        final Double _tmp_3;
                        if (_stmt.isNull(_cursorIndexOfCountGoals)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _stmt.getDouble(_cursorIndexOfCountGoals);
                        }
                        _tmpCountGoals = DecimalConverter.fromDouble(_tmp_3);
                        final int _tmpOrder;
                        _tmpOrder = (int) (_stmt.getLong(_cursorIndexOfOrder));
                        final long _tmpTsCreated;
                        _tmpTsCreated = _stmt.getLong(_cursorIndexOfTsCreated);
                        final long _tmpTsReset;
                        _tmpTsReset = _stmt.getLong(_cursorIndexOfTsReset);
                        final String _tmpFkListModel;
                        if (_stmt.isNull(_cursorIndexOfFkListModel)) {
                            _tmpFkListModel = null;
                        } else {
                            _tmpFkListModel = _stmt.getText(_cursorIndexOfFkListModel);
                        }
                        // Constructor arguments follow the SELECT column order, from id through
                        // fk_list_model.
                        _item_1 = new CounterEntity(_tmpId,_tmpTitle,_tmpValue,_tmpColor,_tmpBgColor,_tmpIcon,_tmpShownAsNotification,_tmpCountStep,_tmpCountGoals,_tmpOrder,_tmpTsCreated,_tmpTsReset,_tmpFkListModel);
                        // Appending changes the very list the caller put in the map, and that is
                        // how the counters reach the loaders that read the map afterwards.
                        _tmpRelation.add(_item_1);
                    }
                }
            }
        } finally {
            // Closing in finally releases the statement even when a read or a decimal conversion
            // throws partway through the rows.
            _stmt.close();
        }
    }

    /**
     * Replaces each null placeholder in _map with the ListType whose id equals its key. Ids with
     * no list_types row keep their null, so a lookup afterwards returns null for them. Example:
     * keys 1 and 4 with only a row for id 1 leave {1: ListType(1, …), 4: null}.
     */
    private void fetchListTypes(final SQLiteConnection _connection,
            final LongSparseArray _map) {
        // An empty map returns before any SQL is built, as in fetchCounters.
        if (_map.isEmpty()) {
            return;
        }
        // Too many keys for one query's bind arguments: fetch in chunks
        if (_map.size() > 999) {
            // Each nested call goes back through fetchListTypesResult into this method, so the
            // statement prepared below has at most 999 placeholders.
            RelationUtil.recursiveFetchLongSparseArray(_map, false, _tmpMap -> fetchListTypesResult(_connection, (LongSparseArray) _tmpMap));
            return;
        }
        final StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("SELECT `id`,`type` FROM `list_types` WHERE `id` IN (");
        final int _inputSize = _map.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SQLiteStatement _stmt = _connection.prepare(_sql);
        int _argIndex = 1;
        // keyAt walks the sparse array in its index order, which is ascending key order, so
        // parameter i+1 receives the (i+1)-th smallest type id.
        for (int _i = 0; _i < _map.size(); _i++) {
            long _item = _map.keyAt(_i);
            _stmt.bindLong(_argIndex, _item);
            _argIndex++;
        }
        try {
            // The key column is id itself, so the key and _cursorIndexOfId both read position 0.
            final int _itemKeyIndex = SQLiteStatementUtil.getColumnIndex(_stmt, "id");
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfId = 0;
            final int _cursorIndexOfType = 1;
            while (_stmt.step()) {
                final long _tmpKey;
                _tmpKey = _stmt.getLong(_itemKeyIndex);
                // Rows whose id was not asked for are skipped; put on a present key overwrites the
                // null placeholder in place.
                if (_map.containsKey(_tmpKey)) {
                    final ListType _item_1;
                    final long _tmpId;
                    _tmpId = _stmt.getLong(_cursorIndexOfId);
                    final String _tmpType;
                    if (_stmt.isNull(_cursorIndexOfType)) {
                        _tmpType = null;
                    } else {
                        _tmpType = _stmt.getText(_cursorIndexOfType);
                    }
                    _item_1 = new ListType(_tmpId,_tmpType);
                    _map.put(_tmpKey, _item_1);
                }
            }
        } finally {
            _stmt.close();
        }
    }

    /**
     * Returns the shared, raw-typed immutable empty list from Collections; calling add or remove
     * on it throws UnsupportedOperationException.
     */
    public static java.util.List emptyList() {
        return Collections.EMPTY_LIST;
    }

    /**
     * Wraps fetchCounters in the Unit-returning shape the callback of
     * RelationUtil.recursiveFetchArrayMap takes.
     */
    private Unit fetchCountersResult(final SQLiteConnection _connection,
            final ArrayMap map) {
        fetchCounters(_connection, map);
        return Unit.INSTANCE;
    }

    /**
     * Wraps fetchListTypes the same way for RelationUtil.recursiveFetchLongSparseArray.
     */
    private Unit fetchListTypesResult(final SQLiteConnection _connection,
            final LongSparseArray map) {
        fetchListTypes(_connection, map);
        return Unit.INSTANCE;
    }

    /**
     * Runs the findByKey body that ListDao itself supplies, reached through DefaultImpls;
     * findByKey below calls this inside a transaction.
     */
    private Object findByKeyWrapper(final String key, final Continuation continuation) {
        return ListDao.DefaultImpls.findByKey(this, key, continuation);
    }

    /**
     * Returns the first list whose shared_key equals the argument, joined with its type and
     * counters, or null when no row matches. A null sharedKey binds NULL, and `shared_key = NULL`
     * matches no row, so it also yields null.
     */
    private ListModelWithTypeAndCounters loadBySharedKey(final String sharedKey,
            final SQLiteConnection _connection) {
        final String _sql = "SELECT * FROM list_models WHERE shared_key = ?";
        final SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
            if (sharedKey == null) {
                _stmt.bindNull(1);
            } else {
                _stmt.bindText(1, sharedKey);
            }
            // SELECT * leaves column order to the table definition, so positions are looked up by
            // name; a missing column throws here instead of returning -1.
            final int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
            final int _cursorIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
            final int _cursorIndexOfTsCreated = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ts_created");
            final int _cursorIndexOfTsReset = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ts_reset");
            final int _cursorIndexOfSharedKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shared_key");
            final int _cursorIndexOfOrder = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "order");
            final int _cursorIndexOfFkListType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fk_list_type");
            // Keyed by fk_list_type with null values, which fetchListTypes replaces with ListType
            // objects.
            final LongSparseArray _collectionlistType = new LongSparseArray();
            // Keyed by list id with one empty ArrayList per id, which fetchCounters appends to.
            final ArrayMap _collectioncounters = new ArrayMap();
            // First pass collects the keys of the related rows
            while (_stmt.step()) {
                final long _tmpKey;
                _tmpKey = _stmt.getLong(_cursorIndexOfFkListType);
                // Putting a type id that is already present keeps a single entry, so lists sharing
                // a type cause one placeholder and one lookup for it.
                _collectionlistType.put(_tmpKey, null);
                final String _tmpKey_1;
                if (_stmt.isNull(_cursorIndexOfId)) {
                    _tmpKey_1 = null;
                } else {
                    _tmpKey_1 = _stmt.getText(_cursorIndexOfId);
                }
                // A null id gets no entry here; the second pass gives such a list a fresh empty
                // counters list instead.
                if (_tmpKey_1 != null) {
                    if (!_collectioncounters.containsKey(_tmpKey_1)) {
                        _collectioncounters.put(_tmpKey_1, new ArrayList<CounterEntity>());
                    }
                }
            }
            // reset rewinds the statement to before its first row while keeping the bound
            // sharedKey, so the second pass reads the same rows again.
            _stmt.reset();
            // Both relation queries run on the same connection while this statement is still open,
            // and both must finish before the second pass reads from the maps.
            fetchListTypes(_connection, _collectionlistType);
            fetchCounters(_connection, _collectioncounters);
            final ListModelWithTypeAndCounters _result;
            // Only the first row becomes the result, even when several lists share the key and
            // counters for all of them were loaded in the first pass.
            if (_stmt.step()) {
                final ListEntity _tmpList;
                final String _tmpId;
                if (_stmt.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _stmt.getText(_cursorIndexOfId);
                }
                final String _tmpTitle;
                if (_stmt.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _stmt.getText(_cursorIndexOfTitle);
                }
                final long _tmpTsCreated;
                _tmpTsCreated = _stmt.getLong(_cursorIndexOfTsCreated);
                final long _tmpTsReset;
                _tmpTsReset = _stmt.getLong(_cursorIndexOfTsReset);
                final String _tmpSharedKey;
                if (_stmt.isNull(_cursorIndexOfSharedKey)) {
                    _tmpSharedKey = null;
                } else {
                    _tmpSharedKey = _stmt.getText(_cursorIndexOfSharedKey);
                }
                final int _tmpOrder;
                _tmpOrder = (int) (_stmt.getLong(_cursorIndexOfOrder));
                final long _tmpFkListType;
                _tmpFkListType = _stmt.getLong(_cursorIndexOfFkListType);
                _tmpList = new ListEntity(_tmpId,_tmpTitle,_tmpTsCreated,_tmpTsReset,_tmpSharedKey,_tmpOrder,_tmpFkListType);
                final ListType _tmpType;
                final long _tmpKey_2;
                _tmpKey_2 = _stmt.getLong(_cursorIndexOfFkListType);
                // The type comes from the filled sparse array and is null when list_types had no
                // row for this id.
                _tmpType = (ListType) _collectionlistType.get(_tmpKey_2);
                final ArrayList<CounterEntity> _tmpRelation;
                final String _tmpKey_3;
                if (_stmt.isNull(_cursorIndexOfId)) {
                    _tmpKey_3 = null;
                } else {
                    _tmpKey_3 = _stmt.getText(_cursorIndexOfId);
                }
                // A non-null id was registered in the first pass, so this lookup returns a list,
                // empty when the list has no counters; together with the null-id branch, the
                // counters list handed on is never null.
                if (_tmpKey_3 != null) {
                    _tmpRelation = (ArrayList<CounterEntity>) _collectioncounters.get(_tmpKey_3);
                } else {
                    _tmpRelation = new ArrayList<CounterEntity>();
                }
                final List<CounterEntity> _tmpCountersList = _tmpRelation;
                _result = new ListModelWithTypeAndCounters(_tmpList,_tmpType,_tmpCountersList);
            } else {
                // With no matching row, both maps stayed empty, so the two fetch calls above
                // returned before preparing any query.
                _result = null;
            }
            return _result;
        } finally {
            _stmt.close();
        }
    }

    /**
     * Same two passes as loadBySharedKey but over every list row with nothing bound, so each row
     * becomes one element. Without ORDER BY, SQLite leaves row order unspecified; an empty table
     * gives an empty list, never null.
     */
    private List loadAllWithCounters(final SQLiteConnection _connection) {
        final String _sql = "SELECT * FROM list_models";
        final SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
            final int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
            final int _cursorIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
            final int _cursorIndexOfTsCreated = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ts_created");
            final int _cursorIndexOfTsReset = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ts_reset");
            final int _cursorIndexOfSharedKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shared_key");
            final int _cursorIndexOfOrder = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "order");
            final int _cursorIndexOfFkListType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fk_list_type");
            final LongSparseArray _collectionlistType = new LongSparseArray();
            final ArrayMap _collectioncounters = new ArrayMap();
            // First pass, as in loadBySharedKey: registers every type id and every non-null list
            // id before any related query runs.
            while (_stmt.step()) {
                final long _tmpKey;
                _tmpKey = _stmt.getLong(_cursorIndexOfFkListType);
                _collectionlistType.put(_tmpKey, null);
                final String _tmpKey_1;
                if (_stmt.isNull(_cursorIndexOfId)) {
                    _tmpKey_1 = null;
                } else {
                    _tmpKey_1 = _stmt.getText(_cursorIndexOfId);
                }
                if (_tmpKey_1 != null) {
                    if (!_collectioncounters.containsKey(_tmpKey_1)) {
                        _collectioncounters.put(_tmpKey_1, new ArrayList<CounterEntity>());
                    }
                }
            }
            // Rewinds so the second loop below sees all rows again, after the related maps have
            // been filled.
            _stmt.reset();
            fetchListTypes(_connection, _collectionlistType);
            fetchCounters(_connection, _collectioncounters);
            final List<ListModelWithTypeAndCounters> _result = new ArrayList<ListModelWithTypeAndCounters>();
            while (_stmt.step()) {
                final ListEntity _tmpList;
                final String _tmpId;
                if (_stmt.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _stmt.getText(_cursorIndexOfId);
                }
                final String _tmpTitle;
                if (_stmt.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _stmt.getText(_cursorIndexOfTitle);
                }
                final long _tmpTsCreated;
                _tmpTsCreated = _stmt.getLong(_cursorIndexOfTsCreated);
                final long _tmpTsReset;
                _tmpTsReset = _stmt.getLong(_cursorIndexOfTsReset);
                final String _tmpSharedKey;
                if (_stmt.isNull(_cursorIndexOfSharedKey)) {
                    _tmpSharedKey = null;
                } else {
                    _tmpSharedKey = _stmt.getText(_cursorIndexOfSharedKey);
                }
                final int _tmpOrder;
                _tmpOrder = (int) (_stmt.getLong(_cursorIndexOfOrder));
                final long _tmpFkListType;
                _tmpFkListType = _stmt.getLong(_cursorIndexOfFkListType);
                _tmpList = new ListEntity(_tmpId,_tmpTitle,_tmpTsCreated,_tmpTsReset,_tmpSharedKey,_tmpOrder,_tmpFkListType);
                final ListType _tmpType;
                final long _tmpKey_2;
                _tmpKey_2 = _stmt.getLong(_cursorIndexOfFkListType);
                _tmpType = (ListType) _collectionlistType.get(_tmpKey_2);
                final ArrayList<CounterEntity> _tmpRelation;
                final String _tmpKey_3;
                if (_stmt.isNull(_cursorIndexOfId)) {
                    _tmpKey_3 = null;
                } else {
                    _tmpKey_3 = _stmt.getText(_cursorIndexOfId);
                }
                if (_tmpKey_3 != null) {
                    // Same lookup rule as in loadBySharedKey: registered ids return their list, a
                    // null id gets a new empty list.
                    _tmpRelation = (ArrayList<CounterEntity>) _collectioncounters.get(_tmpKey_3);
                } else {
                    _tmpRelation = new ArrayList<CounterEntity>();
                }
                final List<CounterEntity> _tmpCountersList = _tmpRelation;
                _result.add(new ListModelWithTypeAndCounters(_tmpList,_tmpType,_tmpCountersList));
            }
            return _result;
        } finally {
            _stmt.close();
        }
    }

    /**
     * Same as loadAllWithCounters except rows come sorted by `order` ascending; backticks are
     * needed because ORDER is an SQL keyword. Orders 2, 0, 1 come back as 0, 1, 2, and lists with
     * equal order have no defined order among themselves.
     */
    private List loadAllOrdered(final SQLiteConnection _connection) {
        final String _sql = "SELECT * FROM list_models ORDER BY `order`";
        final SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
            final int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
            final int _cursorIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
            final int _cursorIndexOfTsCreated = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ts_created");
            final int _cursorIndexOfTsReset = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ts_reset");
            final int _cursorIndexOfSharedKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shared_key");
            final int _cursorIndexOfOrder = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "order");
            final int _cursorIndexOfFkListType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fk_list_type");
            final LongSparseArray _collectionlistType = new LongSparseArray();
            final ArrayMap _collectioncounters = new ArrayMap();
            while (_stmt.step()) {
                final long _tmpKey;
                _tmpKey = _stmt.getLong(_cursorIndexOfFkListType);
                _collectionlistType.put(_tmpKey, null);
                final String _tmpKey_1;
                if (_stmt.isNull(_cursorIndexOfId)) {
                    _tmpKey_1 = null;
                } else {
                    _tmpKey_1 = _stmt.getText(_cursorIndexOfId);
                }
                if (_tmpKey_1 != null) {
                    if (!_collectioncounters.containsKey(_tmpKey_1)) {
                        _collectioncounters.put(_tmpKey_1, new ArrayList<CounterEntity>());
                    }
                }
            }
            // Rewinds so the ordered rows are read a second time, in the same sorted order, after
            // the relations are loaded.
            _stmt.reset();
            fetchListTypes(_connection, _collectionlistType);
            fetchCounters(_connection, _collectioncounters);
            final List<ListModelWithTypeAndCounters> _result = new ArrayList<ListModelWithTypeAndCounters>();
            while (_stmt.step()) {
                final ListEntity _tmpList;
                final String _tmpId;
                if (_stmt.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _stmt.getText(_cursorIndexOfId);
                }
                final String _tmpTitle;
                if (_stmt.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _stmt.getText(_cursorIndexOfTitle);
                }
                final long _tmpTsCreated;
                _tmpTsCreated = _stmt.getLong(_cursorIndexOfTsCreated);
                final long _tmpTsReset;
                _tmpTsReset = _stmt.getLong(_cursorIndexOfTsReset);
                final String _tmpSharedKey;
                if (_stmt.isNull(_cursorIndexOfSharedKey)) {
                    _tmpSharedKey = null;
                } else {
                    _tmpSharedKey = _stmt.getText(_cursorIndexOfSharedKey);
                }
                final int _tmpOrder;
                _tmpOrder = (int) (_stmt.getLong(_cursorIndexOfOrder));
                final long _tmpFkListType;
                _tmpFkListType = _stmt.getLong(_cursorIndexOfFkListType);
                _tmpList = new ListEntity(_tmpId,_tmpTitle,_tmpTsCreated,_tmpTsReset,_tmpSharedKey,_tmpOrder,_tmpFkListType);
                final ListType _tmpType;
                final long _tmpKey_2;
                _tmpKey_2 = _stmt.getLong(_cursorIndexOfFkListType);
                _tmpType = (ListType) _collectionlistType.get(_tmpKey_2);
                final ArrayList<CounterEntity> _tmpRelation;
                final String _tmpKey_3;
                if (_stmt.isNull(_cursorIndexOfId)) {
                    _tmpKey_3 = null;
                } else {
                    _tmpKey_3 = _stmt.getText(_cursorIndexOfId);
                }
                if (_tmpKey_3 != null) {
                    _tmpRelation = (ArrayList<CounterEntity>) _collectioncounters.get(_tmpKey_3);
                } else {
                    _tmpRelation = new ArrayList<CounterEntity>();
                }
                final List<CounterEntity> _tmpCountersList = _tmpRelation;
                _result.add(new ListModelWithTypeAndCounters(_tmpList,_tmpType,_tmpCountersList));
            }
            return _result;
        } finally {
            _stmt.close();
        }
    }

    /**
     * Same shape as loadBySharedKey but matched on id; returns null when no row has that id,
     * including for a null id, and the first row only if several match.
     */
    private ListModelWithTypeAndCounters loadById(final String id,
            final SQLiteConnection _connection) {
        final String _sql = "SELECT * FROM list_models WHERE id = ?";
        final SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
            if (id == null) {
                _stmt.bindNull(1);
            } else {
                _stmt.bindText(1, id);
            }
            final int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
            final int _cursorIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
            final int _cursorIndexOfTsCreated = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ts_created");
            final int _cursorIndexOfTsReset = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ts_reset");
            final int _cursorIndexOfSharedKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shared_key");
            final int _cursorIndexOfOrder = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "order");
            final int _cursorIndexOfFkListType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fk_list_type");
            final LongSparseArray _collectionlistType = new LongSparseArray();
            final ArrayMap _collectioncounters = new ArrayMap();
            while (_stmt.step()) {
                final long _tmpKey;
                _tmpKey = _stmt.getLong(_cursorIndexOfFkListType);
                _collectionlistType.put(_tmpKey, null);
                final String _tmpKey_1;
                if (_stmt.isNull(_cursorIndexOfId)) {
                    _tmpKey_1 = null;
                } else {
                    _tmpKey_1 = _stmt.getText(_cursorIndexOfId);
                }
                if (_tmpKey_1 != null) {
                    if (!_collectioncounters.containsKey(_tmpKey_1)) {
                        _collectioncounters.put(_tmpKey_1, new ArrayList<CounterEntity>());
                    }
                }
            }
            // Rewinds to the rows for the bound id, which stays bound across the reset.
            _stmt.reset();
            fetchListTypes(_connection, _collectionlistType);
            fetchCounters(_connection, _collectioncounters);
            final ListModelWithTypeAndCounters _result;
            if (_stmt.step()) {
                final ListEntity _tmpList;
                final String _tmpId;
                if (_stmt.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _stmt.getText(_cursorIndexOfId);
                }
                final String _tmpTitle;
                if (_stmt.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _stmt.getText(_cursorIndexOfTitle);
                }
                final long _tmpTsCreated;
                _tmpTsCreated = _stmt.getLong(_cursorIndexOfTsCreated);
                final long _tmpTsReset;
                _tmpTsReset = _stmt.getLong(_cursorIndexOfTsReset);
                final String _tmpSharedKey;
                if (_stmt.isNull(_cursorIndexOfSharedKey)) {
                    _tmpSharedKey = null;
                } else {
                    _tmpSharedKey = _stmt.getText(_cursorIndexOfSharedKey);
                }
                final int _tmpOrder;
                _tmpOrder = (int) (_stmt.getLong(_cursorIndexOfOrder));
                final long _tmpFkListType;
                _tmpFkListType = _stmt.getLong(_cursorIndexOfFkListType);
                _tmpList = new ListEntity(_tmpId,_tmpTitle,_tmpTsCreated,_tmpTsReset,_tmpSharedKey,_tmpOrder,_tmpFkListType);
                final ListType _tmpType;
                final long _tmpKey_2;
                _tmpKey_2 = _stmt.getLong(_cursorIndexOfFkListType);
                _tmpType = (ListType) _collectionlistType.get(_tmpKey_2);
                final ArrayList<CounterEntity> _tmpRelation;
                final String _tmpKey_3;
                if (_stmt.isNull(_cursorIndexOfId)) {
                    _tmpKey_3 = null;
                } else {
                    _tmpKey_3 = _stmt.getText(_cursorIndexOfId);
                }
                if (_tmpKey_3 != null) {
                    _tmpRelation = (ArrayList<CounterEntity>) _collectioncounters.get(_tmpKey_3);
                } else {
                    _tmpRelation = new ArrayList<CounterEntity>();
                }
                final List<CounterEntity> _tmpCountersList = _tmpRelation;
                _result = new ListModelWithTypeAndCounters(_tmpList,_tmpType,_tmpCountersList);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _stmt.close();
        }
    }

    /**
     * Returns Unit so it fits the block type that DBUtil.performSuspending takes.
     */
    private Unit insertOne(final ListEntity model, final SQLiteConnection _connection) {
        this.__insertAdapterOfListEntity.insert(_connection, model);
        return Unit.INSTANCE;
    }

    /**
     * The adapter runs its INSERT OR ABORT once per element, in the list's iteration order, on
     * this one connection.
     */
    private Unit insertAllRows(final List models, final SQLiteConnection _connection) {
        this.__insertAdapterOfListEntity.insert(_connection, models);
        return Unit.INSTANCE;
    }

    /**
     * handle yields the number of changed rows, which is dropped here, so callers cannot tell
     * whether the id matched anything.
     */
    private Unit updateOne(final ListEntity model, final SQLiteConnection _connection) {
        this.__updateAdapterOfListEntity.handle(_connection, model);
        return Unit.INSTANCE;
    }

    /**
     * handleMultiple applies the same UPDATE to each element in turn; as with updateOne, the
     * changed-row count is not returned.
     */
    private Unit updateAllRows(final List models, final SQLiteConnection _connection) {
        this.__updateAdapterOfListEntity.handleMultiple(_connection, models);
        return Unit.INSTANCE;
    }

    @Override
    public Object insertModels(final List models, final Continuation $completion) {
        // The flags mark a write run inside a transaction, so all rows commit together; if one row
        // aborts on a conflict, the error leaves the block and the transaction is rolled back,
        // keeping none of the batch.
        return DBUtil.performSuspending(__db, false, true, __connection -> insertAllRows(models, __connection), $completion);
    }

    @Override
    public Object updateModels(final List models, final Continuation $completion) {
        // Runs in one write transaction like insertModels; elements whose id matches no row change
        // nothing.
        return DBUtil.performSuspending(__db, false, true, __connection -> updateAllRows(models, __connection), $completion);
    }

    @Override
    public Object deleteById(final String id, final Continuation $completion) {
        // One step runs the DELETE; the number of removed rows is not read, and an id that matches
        // nothing completes without error.
        return DBUtil.performSuspending(__db, false, true, __connection -> {
            final String _sql = "DELETE FROM list_models WHERE id = ?";
            final SQLiteStatement _stmt = (__connection).prepare(_sql);
            try {
                if (id == null) {
                    _stmt.bindNull(1);
                } else {
                    _stmt.bindText(1, id);
                }
                _stmt.step();
                return Unit.INSTANCE;
            } finally {
                _stmt.close();
            }
        }, $completion);
    }

    @Override
    public Object getById(final String id, final Continuation $completion) {
        // Read-only and outside a transaction; returns a plain ListEntity with no type or
        // counters, or null when nothing matches.
        return DBUtil.performSuspending(__db, true, false, __connection -> {
            final String _sql = "SELECT * FROM list_models WHERE id = ?";
            final SQLiteStatement _stmt = (__connection).prepare(_sql);
            try {
                if (id == null) {
                    _stmt.bindNull(1);
                } else {
                    _stmt.bindText(1, id);
                }
                final int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
                final int _cursorIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
                final int _cursorIndexOfTsCreated = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ts_created");
                final int _cursorIndexOfTsReset = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ts_reset");
                final int _cursorIndexOfSharedKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shared_key");
                final int _cursorIndexOfOrder = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "order");
                final int _cursorIndexOfFkListType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fk_list_type");
                final ListEntity _result;
                // Only the first matching row is read; step returns false when there is none,
                // giving null.
                if (_stmt.step()) {
                    final String _tmpId;
                    if (_stmt.isNull(_cursorIndexOfId)) {
                        _tmpId = null;
                    } else {
                        _tmpId = _stmt.getText(_cursorIndexOfId);
                    }
                    final String _tmpTitle;
                    if (_stmt.isNull(_cursorIndexOfTitle)) {
                        _tmpTitle = null;
                    } else {
                        _tmpTitle = _stmt.getText(_cursorIndexOfTitle);
                    }
                    final long _tmpTsCreated;
                    _tmpTsCreated = _stmt.getLong(_cursorIndexOfTsCreated);
                    final long _tmpTsReset;
                    _tmpTsReset = _stmt.getLong(_cursorIndexOfTsReset);
                    final String _tmpSharedKey;
                    if (_stmt.isNull(_cursorIndexOfSharedKey)) {
                        _tmpSharedKey = null;
                    } else {
                        _tmpSharedKey = _stmt.getText(_cursorIndexOfSharedKey);
                    }
                    final int _tmpOrder;
                    _tmpOrder = (int) (_stmt.getLong(_cursorIndexOfOrder));
                    final long _tmpFkListType;
                    _tmpFkListType = _stmt.getLong(_cursorIndexOfFkListType);
                    _result = new ListEntity(_tmpId,_tmpTitle,_tmpTsCreated,_tmpTsReset,_tmpSharedKey,_tmpOrder,_tmpFkListType);
                } else {
                    _result = null;
                }
                return _result;
            } finally {
                _stmt.close();
            }
        }, $completion);
    }

    @Override
    public Object updateModel(final ListEntity model, final Continuation $completion) {
        // Write transaction around a single full-row update through the update adapter.
        return DBUtil.performSuspending(__db, false, true, __connection -> updateOne(model, __connection), $completion);
    }

    @Override
    public Object updateOrder(final String id, final int order,
            final Continuation $completion) {
        // Changes only the `order` column of one row; parameters follow the SQL, order at 1 and id
        // at 2, and a null or unknown id updates nothing.
        return DBUtil.performSuspending(__db, false, true, __connection -> {
            final String _sql = "UPDATE list_models SET `order` = ? WHERE id = ?";
            final SQLiteStatement _stmt = (__connection).prepare(_sql);
            try {
                _stmt.bindLong(1, order);
                if (id == null) {
                    _stmt.bindNull(2);
                } else {
                    _stmt.bindText(2, id);
                }
                _stmt.step();
                return Unit.INSTANCE;
            } finally {
                _stmt.close();
            }
        }, $completion);
    }

    @Override
    public Object findBySharedKey(final String sharedKey,
            final Continuation $completion) {
        // Read-only without a transaction; the three queries of loadBySharedKey all run on the
        // single connection passed in.
        return DBUtil.performSuspending(__db, true, false, __connection -> loadBySharedKey(sharedKey, __connection), $completion);
    }

    @Override
    public Object getAll(final Continuation $completion) {
        // Flat list of every list row without relations, in unspecified order; an empty table
        // gives an empty list.
        return DBUtil.performSuspending(__db, true, false, __connection -> {
            final String _sql = "SELECT * FROM list_models";
            final SQLiteStatement _stmt = (__connection).prepare(_sql);
            try {
                final int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
                final int _cursorIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
                final int _cursorIndexOfTsCreated = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ts_created");
                final int _cursorIndexOfTsReset = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ts_reset");
                final int _cursorIndexOfSharedKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shared_key");
                final int _cursorIndexOfOrder = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "order");
                final int _cursorIndexOfFkListType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fk_list_type");
                final List<ListEntity> _result = new ArrayList<ListEntity>();
                while (_stmt.step()) {
                    final ListEntity _item;
                    final String _tmpId;
                    if (_stmt.isNull(_cursorIndexOfId)) {
                        _tmpId = null;
                    } else {
                        _tmpId = _stmt.getText(_cursorIndexOfId);
                    }
                    final String _tmpTitle;
                    if (_stmt.isNull(_cursorIndexOfTitle)) {
                        _tmpTitle = null;
                    } else {
                        _tmpTitle = _stmt.getText(_cursorIndexOfTitle);
                    }
                    final long _tmpTsCreated;
                    _tmpTsCreated = _stmt.getLong(_cursorIndexOfTsCreated);
                    final long _tmpTsReset;
                    _tmpTsReset = _stmt.getLong(_cursorIndexOfTsReset);
                    final String _tmpSharedKey;
                    if (_stmt.isNull(_cursorIndexOfSharedKey)) {
                        _tmpSharedKey = null;
                    } else {
                        _tmpSharedKey = _stmt.getText(_cursorIndexOfSharedKey);
                    }
                    final int _tmpOrder;
                    _tmpOrder = (int) (_stmt.getLong(_cursorIndexOfOrder));
                    final long _tmpFkListType;
                    _tmpFkListType = _stmt.getLong(_cursorIndexOfFkListType);
                    _item = new ListEntity(_tmpId,_tmpTitle,_tmpTsCreated,_tmpTsReset,_tmpSharedKey,_tmpOrder,_tmpFkListType);
                    _result.add(_item);
                }
                return _result;
            } finally {
                _stmt.close();
            }
        }, $completion);
    }

    @Override
    public Object getAllOrdered(final Continuation $completion) {
        // Read-only but inside a transaction, so the list query and its two relation queries all
        // run within one transaction.
        return DBUtil.performSuspending(__db, true, true, __connection -> loadAllOrdered(__connection), $completion);
    }

    @Override
    public Object insertModel(final ListEntity model, final Continuation $completion) {
        // Write transaction around one INSERT OR ABORT, so a duplicate id ends the call with an
        // error.
        return DBUtil.performSuspending(__db, false, true, __connection -> insertOne(model, __connection), $completion);
    }

    @Override
    public Object findByKey(final String id, final Continuation $completion) {
        // Opens a transaction and passes a continuation rather than a connection, because the body
        // it runs is itself suspending.
        return DBUtil.performInTransactionSuspending(__db, _continuation -> findByKeyWrapper(id, _continuation), $completion);
    }

    @Override
    public Object getSharedKeys(final Continuation $completion) {
        return DBUtil.performSuspending(__db, true, false, __connection -> {
            // The WHERE clause leaves out lists without a shared key, so each element is non-null;
            // there is no DISTINCT, so a key used by two lists appears twice.
            final String _sql = "SELECT shared_key FROM list_models WHERE shared_key IS NOT NULL";
            final SQLiteStatement _stmt = (__connection).prepare(_sql);
            try {
                final List<String> _result = new ArrayList<String>();
                while (_stmt.step()) {
                    final String _item;
                    if (_stmt.isNull(0)) {
                        _item = null;
                    } else {
                        _item = _stmt.getText(0);
                    }
                    _result.add(_item);
                }
                return _result;
            } finally {
                _stmt.close();
            }
        }, $completion);
    }

    @Override
    public Object countModels(final Continuation $completion) {
        return DBUtil.performSuspending(__db, true, false, __connection -> {
            // COUNT(*) returns exactly one row even for an empty table, so an empty table yields 0
            // rather than null.
            final String _sql = "SELECT COUNT(*) FROM list_models";
            final SQLiteStatement _stmt = (__connection).prepare(_sql);
            try {
                final Integer _result;
                if (_stmt.step()) {
                    if (_stmt.isNull(0)) {
                        _result = null;
                    } else {
                        // The 64-bit count is narrowed to int, keeping its low 32 bits.
                        _result = (int) (_stmt.getLong(0));
                    }
                } else {
                    _result = null;
                }
                return _result;
            } finally {
                _stmt.close();
            }
        }, $completion);
    }

    @Override
    public Object updateResetTime(final String id, final long tsReset,
            final Continuation $completion) {
        // Overwrites ts_reset alone; ts_created and every other column stay as stored, and an
        // unknown or null id updates nothing.
        return DBUtil.performSuspending(__db, false, true, __connection -> {
            final String _sql = "UPDATE list_models SET ts_reset = ? WHERE id = ?";
            final SQLiteStatement _stmt = (__connection).prepare(_sql);
            try {
                _stmt.bindLong(1, tsReset);
                if (id == null) {
                    _stmt.bindNull(2);
                } else {
                    _stmt.bindText(2, id);
                }
                _stmt.step();
                return Unit.INSTANCE;
            } finally {
                _stmt.close();
            }
        }, $completion);
    }

    @Override
    public Object getWithCountersById(final String id,
            final Continuation $completion) {
        // Read-only without a transaction; null when no list has this id, otherwise the list with
        // its type and counters.
        return DBUtil.performSuspending(__db, true, false, __connection -> loadById(id, __connection), $completion);
    }

    @Override
    public LiveData observeAll() {
        // The invalidation tracker watches the three named tables, and a write to any of them
        // reruns loadAllWithCounters, because the result draws on all three; the true flag runs
        // each rerun inside a transaction.
        return __db.getInvalidationTracker().createLiveData(new String[]{"list_types",
                "counters", "list_models"}, true, __connection -> loadAllWithCounters(__connection));
    }
}
