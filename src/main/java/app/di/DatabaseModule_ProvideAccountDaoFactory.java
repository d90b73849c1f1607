package app.di;

import app.counters.TimestampDao;

import de.oblazo.strichliste.database.TallyDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() fetches the database from databaseProvider, then hands it to accountDao, which
 * returns getEntryDao.
 */
public final class DatabaseModule_ProvideAccountDaoFactory implements Factory<TimestampDao> {
    private final DatabaseModule module;
    private final Provider databaseProvider;

    private DatabaseModule_ProvideAccountDaoFactory(DatabaseModule module, Provider databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public TimestampDao get() {
        return provideAccountDao(this.module, (TallyDatabase) this.databaseProvider.get());
    }

    public static DatabaseModule_ProvideAccountDaoFactory create(DatabaseModule module, Provider databaseProvider) {
        return new DatabaseModule_ProvideAccountDaoFactory(module, databaseProvider);
    }

    /**
     * Static path needing no factory instance. The result is checked for null before the cast.
     */
    public static TimestampDao provideAccountDao(DatabaseModule instance, TallyDatabase database) {
        return (TimestampDao) Preconditions.checkNotNullFromProvides(instance.accountDao(database));
    }
}
