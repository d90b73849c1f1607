package app.di;

import app.counters.CounterDao;

import de.oblazo.strichliste.database.TallyDatabase;

import x4.c_2;
import x4.d_2;

/**
 * get() fetches the database from databaseProvider, then transactionDao returns its getListDao
 * result, typed here as CounterDao.
 */
public final class DatabaseModule_ProvideTransactionDaoFactory implements d_2 {
    private final DatabaseModule module;
    private final d_2 databaseProvider;

    private DatabaseModule_ProvideTransactionDaoFactory(DatabaseModule module, d_2 databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public CounterDao get() {
        return provideTransactionDao(this.module, (TallyDatabase) this.databaseProvider.get());
    }

    public static DatabaseModule_ProvideTransactionDaoFactory create(DatabaseModule module, d_2 databaseProvider) {
        return new DatabaseModule_ProvideTransactionDaoFactory(module, databaseProvider);
    }

    /**
     * Static path needing no factory instance. The result passes through c_2.e before the cast.
     */
    public static CounterDao provideTransactionDao(DatabaseModule instance, TallyDatabase database) {
        return (CounterDao) c_2.e(instance.transactionDao(database));
    }
}
