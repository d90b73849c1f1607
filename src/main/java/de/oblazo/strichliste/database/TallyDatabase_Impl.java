/*
 * Describes to Room how to build, drop and check a four-table SQLite schema, and hands out the DAO
 * objects that read and write it. Room calls createOpenDelegate when a connection opens. That
 * delegate creates or drops the tables, turns on foreign keys, starts change tracking, and
 * compares the live schema with the expected one. createInvalidationTracker and clearAllTables
 * share the same four table names. The three DAO fields are the only mutable state. They are
 * filled on first request under a lock held on this database object.
 */
package de.oblazo.strichliste.database;

import app.counters.BaseTimestampDao;
import app.counters.CounterDao;
import app.counters.CounterDaoImpl;
import app.counters.EntityDao;
import app.counters.ListDao;
import app.counters.ListDaoImpl;
import app.counters.TimestampDao;
import app.counters.TimestampDaoImpl;

import androidx.annotation.NonNull;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TallyDatabase_Impl extends TallyDatabase {
  // The three DAO fields are volatile so that a DAO assigned inside the synchronized block is
  // fully visible to threads that read the field on the unlocked fast path of its getter.
  private volatile ListDao listModelDao;

  private volatile CounterDao counterDao;

  private volatile TimestampDao timestampDao;

  @Override
  @NonNull
  protected RoomOpenDelegate createOpenDelegate() {
    // The first argument is the schema version. The first hash must stay identical to the one
    // written into room_master_table by createAllTables, because Room compares the stored value
    // with it when it opens the database.
    final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(3, "e17180d894ea6e11df034aa1a9679f94", "44b67b7cb4aa9d8856d6408532d745c0") {
      @Override
      public void createAllTables(@NonNull final SQLiteConnection connection) {
        // The id is a TEXT primary key, so callers must supply it. shared_key is the only nullable
        // column. `order` is backtick-quoted because ORDER is an SQL keyword.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `list_models` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `ts_created` INTEGER NOT NULL, `ts_reset` INTEGER NOT NULL, `shared_key` TEXT, `order` INTEGER NOT NULL, `fk_list_type` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // fk_list_type in list_models carries no REFERENCES clause, so rows here are not linked by
        // any constraint and deleting a type cascades nowhere.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `list_types` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT NOT NULL)");
        // ON DELETE CASCADE means deleting a list_models row deletes its counters. Through the
        // timestamps table below, it also deletes those counters' timestamp rows. This only
        // happens while foreign keys are enabled in onOpen.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `counters` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `value` REAL NOT NULL, `color` INTEGER NOT NULL, `bg_color` INTEGER NOT NULL, `icon` TEXT NOT NULL, `shownAsNotification` INTEGER NOT NULL, `count_step` REAL NOT NULL, `count_goals` REAL, `order` INTEGER NOT NULL, `ts_created` INTEGER NOT NULL, `ts_reset` INTEGER NOT NULL, `fk_list_model` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`fk_list_model`) REFERENCES `list_models`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `timestamps` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `action` REAL NOT NULL, `timestamp` INTEGER NOT NULL, `fk_counter` TEXT NOT NULL, FOREIGN KEY(`fk_counter`) REFERENCES `counters`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // The master table keeps a single row with id 42. INSERT OR REPLACE overwrites that row
        // instead of adding a second one when this runs again.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e17180d894ea6e11df034aa1a9679f94')");
      }

      @Override
      public void dropAllTables(@NonNull final SQLiteConnection connection) {
        // room_master_table is not dropped here, so the stored identity hash survives a drop of
        // the app tables.
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `list_models`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `list_types`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `counters`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `timestamps`");
      }

      // Nothing is seeded on creation, so list_types starts with no rows.
      @Override
      public void onCreate(@NonNull final SQLiteConnection connection) {
      }

      @Override
      public void onOpen(@NonNull final SQLiteConnection connection) {
        SQLite.execSQL(connection, "PRAGMA foreign_keys = ON");
        TallyDatabase_Impl.this.internalInitInvalidationTracker(connection);
      }

      @Override
      public void onPreMigrate(@NonNull final SQLiteConnection connection) {
      }

      @Override
      public void onPostMigrate(@NonNull final SQLiteConnection connection) {
        // After any migration, Room's helper removes full-text-search sync triggers. None of the
        // four tables created here is declared as a full-text table.
        DBUtil.dropFtsSyncTriggers(connection);
      }

      // Compares the expected schema of every table with the one found in the database.
      @Override
      @NonNull
      public ValidationResult onValidateSchema(@NonNull final SQLiteConnection connection) {
        // The Column arguments are name, declared type, not-null flag, primary-key position,
        // default value and origin. Position 1 marks id as the first key column, and 0 means the
        // column is not part of the key. This map must mirror the CREATE TABLE statement for
        // list_models exactly, or validation fails on open.
        final Map<String, TableInfo.Column> _columnsListModels = new HashMap<String, TableInfo.Column>(7);
        _columnsListModels.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListModels.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListModels.put("ts_created", new TableInfo.Column("ts_created", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListModels.put("ts_reset", new TableInfo.Column("ts_reset", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The not-null flag is false here because shared_key is declared without NOT NULL.
        _columnsListModels.put("shared_key", new TableInfo.Column("shared_key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListModels.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListModels.put("fk_list_type", new TableInfo.Column("fk_list_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The sets are empty because list_models declares neither a foreign key nor an index.
        final Set<TableInfo.ForeignKey> _foreignKeysListModels = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesListModels = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoListModels = new TableInfo("list_models", _columnsListModels, _foreignKeysListModels, _indicesListModels);
        // TableInfo.read loads the columns, foreign keys and indices the database actually has.
        // equals then compares all three against the expected ones. On the first mismatch the
        // method returns at once, and the remaining tables are not checked.
        final TableInfo _existingListModels = TableInfo.read(connection, "list_models");
        if (!_infoListModels.equals(_existingListModels)) {
          return new ValidationResult(false, "list_models(de.oblazo.strichliste.data.entity.ListModelEntity).\n"
                  + " Expected:\n" + _infoListModels + "\n"
                  + " Found:\n" + _existingListModels);
        }
        final Map<String, TableInfo.Column> _columnsListTypes = new HashMap<String, TableInfo.Column>(2);
        _columnsListTypes.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListTypes.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysListTypes = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesListTypes = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoListTypes = new TableInfo("list_types", _columnsListTypes, _foreignKeysListTypes, _indicesListTypes);
        final TableInfo _existingListTypes = TableInfo.read(connection, "list_types");
        if (!_infoListTypes.equals(_existingListTypes)) {
          return new ValidationResult(false, "list_types(de.oblazo.strichliste.data.entity.ListTypeEntity).\n"
                  + " Expected:\n" + _infoListTypes + "\n"
                  + " Found:\n" + _existingListTypes);
        }
        final Map<String, TableInfo.Column> _columnsCounters = new HashMap<String, TableInfo.Column>(13);
        _columnsCounters.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCounters.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCounters.put("value", new TableInfo.Column("value", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCounters.put("color", new TableInfo.Column("color", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCounters.put("bg_color", new TableInfo.Column("bg_color", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCounters.put("icon", new TableInfo.Column("icon", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCounters.put("shownAsNotification", new TableInfo.Column("shownAsNotification", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCounters.put("count_step", new TableInfo.Column("count_step", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // count_goals is the only nullable column in counters, matching its CREATE TABLE
        // declaration.
        _columnsCounters.put("count_goals", new TableInfo.Column("count_goals", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCounters.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCounters.put("ts_created", new TableInfo.Column("ts_created", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCounters.put("ts_reset", new TableInfo.Column("ts_reset", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCounters.put("fk_list_model", new TableInfo.Column("fk_list_model", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysCounters = new HashSet<TableInfo.ForeignKey>(1);
        // The arguments are the referenced table, the on-delete action, the on-update action, the
        // local columns and the referenced columns. This matches ON DELETE CASCADE with ON UPDATE
        // NO ACTION in the SQL.
        _foreignKeysCounters.add(new TableInfo.ForeignKey("list_models", "CASCADE", "NO ACTION", Arrays.asList("fk_list_model"), Arrays.asList("id")));
        final Set<TableInfo.Index> _indicesCounters = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCounters = new TableInfo("counters", _columnsCounters, _foreignKeysCounters, _indicesCounters);
        final TableInfo _existingCounters = TableInfo.read(connection, "counters");
        if (!_infoCounters.equals(_existingCounters)) {
          return new ValidationResult(false, "counters(de.oblazo.strichliste.data.entity.CounterEntity).\n"
                  + " Expected:\n" + _infoCounters + "\n"
                  + " Found:\n" + _existingCounters);
        }
        final Map<String, TableInfo.Column> _columnsTimestamps = new HashMap<String, TableInfo.Column>(4);
        _columnsTimestamps.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimestamps.put("action", new TableInfo.Column("action", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimestamps.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimestamps.put("fk_counter", new TableInfo.Column("fk_counter", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysTimestamps = new HashSet<TableInfo.ForeignKey>(1);
        // Same layout as for counters: timestamps.fk_counter points at counters.id and cascades on
        // delete.
        _foreignKeysTimestamps.add(new TableInfo.ForeignKey("counters", "CASCADE", "NO ACTION", Arrays.asList("fk_counter"), Arrays.asList("id")));
        final Set<TableInfo.Index> _indicesTimestamps = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTimestamps = new TableInfo("timestamps", _columnsTimestamps, _foreignKeysTimestamps, _indicesTimestamps);
        final TableInfo _existingTimestamps = TableInfo.read(connection, "timestamps");
        if (!_infoTimestamps.equals(_existingTimestamps)) {
          return new ValidationResult(false, "timestamps(de.oblazo.strichliste.data.entity.TimestampEntity).\n"
                  + " Expected:\n" + _infoTimestamps + "\n"
                  + " Found:\n" + _existingTimestamps);
        }
        // All four tables matched, so Room accepts the schema and there is no message to report.
        return new ValidationResult(true, null);
      }
    };
    return _openDelegate;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema has no full-text shadow tables and no views.
    final Map<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final Map<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // A write to any of the four tables listed here notifies observers registered for that table.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "list_models", "list_types", "counters", "timestamps");
  }

  @Override
  public void clearAllTables() {
    // This deletes the rows of the same four tables the tracker watches. The table definitions are
    // kept.
    super.performClear(false, "list_models", "list_types", "counters", "timestamps");
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the type converters its implementation declares.
    // EntityDao is registered even though this class exposes no getter for it.
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ListDao.class, ListDaoImpl.emptyList());
    _typeConvertersMap.put(EntityDao.class, BaseTimestampDao.emptyList());
    _typeConvertersMap.put(CounterDao.class, CounterDaoImpl.emptyList());
    _typeConvertersMap.put(TimestampDao.class, TimestampDaoImpl.emptyList());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // The set is empty because no auto-migration needs a spec class.
    final Set<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No automatic migrations are declared, so any upgrade to version 3 cannot come from this
    // list.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // The DAOs are created lazily, once per database instance.
  @Override
  public ListDao getListDao() {
    // This is double-checked locking. The unlocked read returns quickly once the DAO exists. If
    // two threads both see null, the second check inside the lock lets only the first construct a
    // ListDaoImpl, and the second thread returns that same instance.
    if (listModelDao != null) {
      return listModelDao;
    } else {
      synchronized(this) {
        if(listModelDao == null) {
          listModelDao = new ListDaoImpl(this);
        }
        return listModelDao;
      }
    }
  }

  @Override
  public CounterDao getCounterDao() {
    // Same pattern as getListDao: at most one CounterDaoImpl is built for each database instance.
    if (counterDao != null) {
      return counterDao;
    } else {
      synchronized(this) {
        if(counterDao == null) {
          counterDao = new CounterDaoImpl(this);
        }
        return counterDao;
      }
    }
  }

  @Override
  public TimestampDao getEntryDao() {
    // Same pattern: getEntryDao lazily builds and caches the single TimestampDaoImpl for this
    // database.
    if (timestampDao != null) {
      return timestampDao;
    } else {
      synchronized(this) {
        if(timestampDao == null) {
          timestampDao = new TimestampDaoImpl(this);
        }
        return timestampDao;
      }
    }
  }
}
