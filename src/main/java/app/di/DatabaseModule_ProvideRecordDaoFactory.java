package app.di;

import app.counters.ListDao;

import de.oblazo.strichliste.database.TallyDatabase;

import x4.c_2;
import x4.d_2;

/**
 * Each get() fetches the database from databaseProvider, then asks the module's recordDao for the
 * DAO.
 */
public final class DatabaseModule_ProvideRecordDaoFactory implements d_2 {
    private final DatabaseModule module;
    private final d_2 databaseProvider;

    private DatabaseModule_ProvideRecordDaoFactory(DatabaseModule module, d_2 databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public ListDao get() {
        return provideRecordDao(this.module, (TallyDatabase) this.databaseProvider.get());
    }

    public static DatabaseModule_ProvideRecordDaoFactory create(DatabaseModule module, d_2 databaseProvider) {
        return new DatabaseModule_ProvideRecordDaoFactory(module, databaseProvider);
    }

    /**
     * Static path needing no factory instance. The result passes through c_2.e before the cast.
     */
    public static ListDao provideRecordDao(DatabaseModule instance, TallyDatabase database) {
        return (ListDao) c_2.e(instance.recordDao(database));
    }
}
