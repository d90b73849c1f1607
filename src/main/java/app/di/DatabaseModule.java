package app.di;

import android.app.Application;

import app.counters.CounterDao;
import app.counters.ListDao;
import app.counters.TimestampDao;
import app.model.Migrations;

import de.oblazo.strichliste.database.TallyDatabase;

public final class DatabaseModule {
    private final TallyDatabase database;

    /**
     * The database is built once, eagerly, so migrations 1→2 and then 2→3 run when the module is
     * created.
     */
    public DatabaseModule(Application application) {
        t5.l_2.f(application, "application");
        // Database is created from the bundled asset file, then migrated as needed
        this.database = (TallyDatabase) i0.o_2.a(application, TallyDatabase.class, "tally-db").e("database/tally.db").b(Migrations.getMigration1To2()).b(Migrations.getMigration2To3()).d();
    }

    /**
     * DAOs follow the getters, not the method names: transactionDao→getListDao,
     * recordDao→getCounterDao, accountDao→getEntryDao.
     */
    public final CounterDao transactionDao(TallyDatabase tallyDatabase) {
        t5.l_2.f(tallyDatabase, "tallyDatabase");
        return tallyDatabase.getListDao();
    }

    public final ListDao recordDao(TallyDatabase tallyDatabase) {
        t5.l_2.f(tallyDatabase, "tallyDatabase");
        return tallyDatabase.getCounterDao();
    }

    public final TallyDatabase getDatabase() {
        return this.database;
    }

    public final TimestampDao accountDao(TallyDatabase tallyDatabase) {
        t5.l_2.f(tallyDatabase, "tallyDatabase");
        return tallyDatabase.getEntryDao();
    }
}
