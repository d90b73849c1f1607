/*
 * Builds one Room TallyDatabase when constructed and exposes it along with three DAOs taken from a
 * database. Because the database is created in the constructor, each module instance runs the
 * builder once, and getDatabase returns that stored instance every time. The DAO methods read from
 * the TallyDatabase passed to them rather than from the field, after a null check on that
 * argument.
 */
package app.di;

import android.app.Application;

import app.counters.CounterDao;
import app.counters.ListDao;
import app.counters.TimestampDao;
import app.model.Migrations;

import androidx.room.Room;

import de.oblazo.strichliste.database.TallyDatabase;

import kotlin.jvm.internal.Intrinsics;

public final class DatabaseModule {
    private final TallyDatabase database;

    /**
     * A null application fails here, before any Room builder call is made.
     */
    public DatabaseModule(Application application) {
        Intrinsics.checkNotNullParameter(application, "application");
        // Database is created from the bundled asset file, then migrated as needed
        this.database = (TallyDatabase) Room.databaseBuilder(application, TallyDatabase.class, "tally-db").createFromAsset("database/tally.db").addMigrations(Migrations.getMigration1To2()).addMigrations(Migrations.getMigration2To3()).build();
    }

    /**
     * Each DAO comes from its getter; timestampDao is the database's getEntryDao.
     */
    public final CounterDao counterDao(TallyDatabase tallyDatabase) {
        Intrinsics.checkNotNullParameter(tallyDatabase, "tallyDatabase");
        return tallyDatabase.getCounterDao();
    }

    public final ListDao listDao(TallyDatabase tallyDatabase) {
        Intrinsics.checkNotNullParameter(tallyDatabase, "tallyDatabase");
        return tallyDatabase.getListDao();
    }

    public final TallyDatabase getDatabase() {
        return this.database;
    }

    public final TimestampDao timestampDao(TallyDatabase tallyDatabase) {
        Intrinsics.checkNotNullParameter(tallyDatabase, "tallyDatabase");
        return tallyDatabase.getEntryDao();
    }
}
