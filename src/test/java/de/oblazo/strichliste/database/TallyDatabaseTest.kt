/*
 * Exercises the database that DatabaseModule opens. It covers the list types shipped in the
 * bundled file, and storing and reading lists, counters and count entries through the module's
 * DAOs. It also covers cascading deletes and upgrades from hand-written version 1 and 2 files.
 * Each test opens a fresh module through open(), which remembers it so the @After hook can close
 * its database. The migration tests first write a raw SQLite file named tally-db, so the module
 * meets an existing older file and upgrades it.
 */
package de.oblazo.strichliste.database

import android.database.sqlite.SQLiteDatabase
import android.os.Looper
import app.counters.TimestampDao
import app.di.DatabaseModule
import app.entities.CounterEntity
import app.entities.ListEntity
import app.model.CountEntry
import app.model.toListModel
import de.oblazo.strichliste.models.ListTypes
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.math.BigDecimal

/** The database as DatabaseModule builds it: from the bundled asset, or migrated from an older file. */
@RunWith(RobolectricTestRunner::class)
class TallyDatabaseTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The last module a test opened; it stays null when a test opened none.
     */
    private var module: DatabaseModule? = null

    private fun open(): DatabaseModule = DatabaseModule(app).also { module = it }

    @After
    fun close() {
        // Does nothing when the test never called open().
        module?.database?.close()
    }

    // TimestampDao is a Java interface: its results come untyped.
    @Suppress("UNCHECKED_CAST")
    private suspend fun TimestampDao.find(vararg counterIds: String) = findByCounterIds(counterIds.toList()) as List<CountEntry>

    @Test
    fun opensFromAssetWithTheFourListTypes() {
        val db = open().database
        // Raw SQL rather than a DAO checks the shipped list_types rows themselves.
        // generateSequence stops at the first null, which comes once the cursor runs out.
        val types = db.openHelper.readableDatabase.query("SELECT id, type FROM list_types ORDER BY id").use { c ->
            generateSequence { if (c.moveToNext()) c.getLong(0) to c.getString(1) else null }.toList()
        }
        // Ids and names must equal each ListTypes entry's id and enum name, in declaration order.
        assertEquals(ListTypes.values().map { it.id to it.name }, types)
    }

    @Test
    fun listWithCountersIsStoredReadRenamedReorderedAndDeleted() = runBlocking {
        val module = open()
        val lists = module.listDao(module.database)
        val counters = module.counterDao(module.database)
        val timestamps = module.timestampDao(module.database)
        // The entities carry ids from construction, so the counters can point at drinks.id before
        // anything is stored.
        val drinks = ListEntity(name = "Drinks", order = 0, typeId = ListTypes.TALLY.id)
        val beer = CounterEntity(title = "Beer", order = 0, listId = drinks.id)
        // A fractional value and a goal check that the decimal columns keep 2.5 and 8.0 exactly.
        // BigDecimal equality includes scale, so 8 would not equal 8.0.
        val water = CounterEntity(title = "Water", value = BigDecimal("2.5"), countGoals = BigDecimal("8.0"), order = 1, listId = drinks.id)
        lists.upsertModel(drinks)
        counters.insertAll(listOf(beer, water))
        // One entry for Beer, so the list delete at the end can be shown to remove it too.
        timestamps.insert(CountEntry(0, BigDecimal.ONE, 1000L, beer.id))

        // toListModel maps the stored type id back to ListTypes and keeps the counters in their
        // order, Beer then Water.
        val model = lists.findByKey(drinks.id)!!.toListModel()
        assertEquals(ListTypes.TALLY, model.type)
        assertEquals(listOf("Beer", "Water"), model.counters.map { it.title })
        assertEquals(BigDecimal("2.5"), model.counters[1].value)
        assertEquals(BigDecimal("8.0"), model.counters[1].countGoal)

        // The lists screen observes the same rows.
        val live = lists.observeAll()
        // A LiveData query only runs while it has an active observer; this empty one just keeps it
        // active.
        live.observeForever {}
        // The value arrives through the main looper, so the looper is idled in a loop until a
        // value appears or ten seconds pass.
        val deadline = System.currentTimeMillis() + 10_000
        while (live.value == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(listOf(drinks.id), live.value?.map { it.listModelEntity.id })

        // Upserting a copy with the same id renames the row in place; the ordered read still has
        // only two lists.
        lists.upsertModel(drinks.copy(name = "Party"))
        val food = ListEntity(name = "Food", order = 1, typeId = ListTypes.COUNTER.id)
        lists.upsertModel(food)
        // Drinks moves to order 2, behind Food at 1, so the ordered read gives Food then Party.
        lists.updateOrder(drinks.id, 2)
        val ordered = lists.getAllOrdered().map { it.toListModel() }
        assertEquals(listOf("Food", "Party"), ordered.map { it.name })
        assertEquals(listOf(ListTypes.COUNTER, ListTypes.TALLY), ordered.map { it.type })

        // Deleting the list takes its counters with it, and their count entries too, as the two
        // empty reads below show.
        lists.deleteById(drinks.id)
        assertNull(lists.findByKey(drinks.id))
        assertEquals(emptyList<CounterEntity>(), counters.findByListModel(drinks.id))
        assertEquals(emptyList<CountEntry>(), timestamps.find(beer.id))
    }

    @Test
    fun timestampsAreStoredAndReadPerCounter() = runBlocking {
        val module = open()
        val counters = module.counterDao(module.database)
        val timestamps = module.timestampDao(module.database)
        val list = ListEntity(name = "Laps", typeId = ListTypes.COUNTER.id)
        module.listDao(module.database).upsertModel(list)
        val anna = CounterEntity(title = "Anna", listId = list.id)
        val ben = CounterEntity(title = "Ben", listId = list.id)
        counters.upsert(anna)
        counters.upsert(ben)
        // Upserting Anna again with the same id replaces her value of zero with 2.0 rather than
        // adding a third counter.
        counters.upsert(anna.copy(value = BigDecimal("2.0")))
        assertEquals(BigDecimal("2.0"), counters.findById(anna.id)!!.value)

        // Entries for both counters, so the per-counter read must filter: Anna's two come back
        // with their times, while Ben's stays out.
        timestamps.insertAll(listOf(CountEntry(0, BigDecimal("1.0"), 10L, anna.id), CountEntry(0, BigDecimal("1.0"), 20L, anna.id),
            CountEntry(0, BigDecimal("-1.0"), 30L, ben.id)))
        val annas = timestamps.find(anna.id)
        // action.toString() keeps the scale, so "1.0" also checks that the stored decimal kept one
        // decimal place.
        assertEquals(listOf(10L to "1.0", 20L to "1.0"), annas.map { it.timestamp to it.action.toString() })

        // Deleting a counter takes its timestamps with it; the others stay.
        counters.deleteCounter(anna.id, list.id)
        assertEquals(listOf("Ben"), counters.findByListModel(list.id).map { it.title })
        // Reading both ids at once shows that only Ben's single entry is left.
        val left = timestamps.find(anna.id, ben.id)
        assertEquals(listOf(ben.id to BigDecimal("-1.0")), left.map { it.fkCounter to it.action })
    }

    @Test
    fun version1DatabaseIsMigratedWithItsData() = runBlocking {
        // Version 1 has no count_goals column, so this row has twelve values. In column order, the
        // counter's order is 0, ts_created is 0 and ts_reset is -1.
        oldDatabase(1, "INSERT INTO counters VALUES ('c1', 'Beer', 3.0, 1, 2, 'gmf_tally', 0, 1.0, 0, 0, -1, 'l1')")
        val module = open()
        val lists = module.listDao(module.database).getAllOrdered().map { it.toListModel() }
        // The old lists table has no order column, so after the upgrade l1 and l2 must come out
        // with orders 0 and 1.
        assertEquals(listOf("l1" to 0, "l2" to 1), lists.map { it.id to it.order })
        val beer = lists[0].counters.single()
        assertEquals("Beer" to BigDecimal("3.0"), beer.title to beer.value)
        // With no goal column in version 1, the migrated counter has no goal.
        assertNull(beer.countGoal)
    }

    @Test
    fun version2DatabaseIsMigratedWithItsData() = runBlocking {
        // Version 2 rows have thirteen values, with the goal 10.0 placed between count_step and
        // order.
        oldDatabase(2, "INSERT INTO counters VALUES ('c1', 'Beer', 3.0, 1, 2, 'gmf_tally', 0, 1.0, 10.0, 0, 0, 0, 'l1')")
        val module = open()
        val lists = module.listDao(module.database).getAllOrdered().map { it.toListModel() }
        // The fk_list_type values 2 and 4 are the second and fourth of the autoincremented type
        // rows, and come back as TALLY and CLICKER.
        assertEquals(listOf(ListTypes.TALLY to 0, ListTypes.CLICKER to 1), lists.map { it.type to it.order })
        assertEquals(BigDecimal("10.0"), lists[0].counters.single().countGoal)
    }

    /** Writes a database file of [version] with two lists, l1 and l2, and the given counter row. */
    private fun oldDatabase(version: Int, counter: String) {
        // The file goes where the module looks for tally-db; the parent directory may not exist
        // yet in a fresh sandbox, hence mkdirs.
        val file = app.getDatabasePath("tally-db").apply { parentFile!!.mkdirs() }
        // use closes this raw connection before the module opens the same file.
        SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
            db.execSQL("CREATE TABLE `list_models` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `ts_created` INTEGER NOT NULL, `ts_reset` INTEGER NOT NULL, `shared_key` TEXT, `fk_list_type` INTEGER NOT NULL, PRIMARY KEY(`id`))")
            db.execSQL("CREATE TABLE `list_types` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT NOT NULL)")
            // Only version 2 and later has count_goals, so the INSERT passed in must match the
            // column list for its version.
            val goals = if (version >= 2) " `count_goals` REAL," else ""
            db.execSQL("CREATE TABLE `counters` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `value` REAL NOT NULL, `color` INTEGER NOT NULL, `bg_color` INTEGER NOT NULL, `icon` TEXT NOT NULL, `shownAsNotification` INTEGER NOT NULL, `count_step` REAL NOT NULL,$goals `order` INTEGER NOT NULL, `ts_created` INTEGER NOT NULL, `ts_reset` INTEGER NOT NULL, `fk_list_model` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`fk_list_model`) REFERENCES `list_models`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
            db.execSQL("CREATE TABLE `timestamps` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `action` REAL NOT NULL, `timestamp` INTEGER NOT NULL, `fk_counter` TEXT NOT NULL, FOREIGN KEY(`fk_counter`) REFERENCES `counters`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
            db.execSQL("INSERT INTO list_types (type) VALUES ('COUNTER'), ('TALLY'), ('ROUND_COUNTER'), ('CLICKER')")
            db.execSQL("INSERT INTO list_models VALUES ('l1', 'Drinks', 0, -1, NULL, 2), ('l2', 'Clicks', 0, -1, NULL, 4)")
            db.execSQL(counter)
            // Sets SQLite's user_version, which tells the opening code which schema the file has
            // and so which upgrade steps apply.
            db.version = version
        }
    }
}
