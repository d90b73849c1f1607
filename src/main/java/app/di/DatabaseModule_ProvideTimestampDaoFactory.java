/*
 * Dagger factory that binds TimestampDao through DatabaseModule. create stores the module and an
 * untyped database Provider. Each get asks the provider for a database, casts it, and passes it
 * with the module to the static provideTimestampDao, whose null check stops a null DAO from
 * reaching callers.
 */
package app.di;

import app.counters.TimestampDao;

import de.oblazo.strichliste.database.TallyDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() fetches the database from databaseProvider, then hands it to timestampDao, which
 * returns getEntryDao.
 */
public final class DatabaseModule_ProvideTimestampDaoFactory implements Factory<TimestampDao> {
    private final DatabaseModule module;
    /**
     * Holds no type information, so the TallyDatabase cast in get is the only check; a wrong value
     * there throws ClassCastException.
     */
    private final Provider databaseProvider;

    private DatabaseModule_ProvideTimestampDaoFactory(DatabaseModule module, Provider databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public TimestampDao get() {
        return provideTimestampDao(this.module, (TallyDatabase) this.databaseProvider.get());
    }

    public static DatabaseModule_ProvideTimestampDaoFactory create(DatabaseModule module, Provider databaseProvider) {
        return new DatabaseModule_ProvideTimestampDaoFactory(module, databaseProvider);
    }

    /**
     * Static path needing no factory instance. The result is checked for null before the cast.
     */
    public static TimestampDao provideTimestampDao(DatabaseModule instance, TallyDatabase database) {
        return (TimestampDao) Preconditions.checkNotNullFromProvides(instance.timestampDao(database));
    }
}
