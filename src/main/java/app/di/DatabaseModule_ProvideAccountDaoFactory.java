package app.di;

import app.counters.TimestampDao;

import de.oblazo.strichliste.database.TallyDatabase;

import x4.c_2;
import x4.d_2;

/**
 * Each get() fetches the database from databaseProvider, then hands it to accountDao, which
 * returns getEntryDao.
 */
public final class DatabaseModule_ProvideAccountDaoFactory implements d_2 {
    private final DatabaseModule module;
    private final d_2 databaseProvider;

    private DatabaseModule_ProvideAccountDaoFactory(DatabaseModule module, d_2 databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public TimestampDao get() {
        return provideAccountDao(this.module, (TallyDatabase) this.databaseProvider.get());
    }

    public static DatabaseModule_ProvideAccountDaoFactory create(DatabaseModule module, d_2 databaseProvider) {
        return new DatabaseModule_ProvideAccountDaoFactory(module, databaseProvider);
    }

    /**
     * Static path needing no factory instance. The result passes through c_2.e before the cast.
     */
    public static TimestampDao provideAccountDao(DatabaseModule instance, TallyDatabase database) {
        return (TimestampDao) c_2.e(instance.accountDao(database));
    }
}
