/*
 * Dagger factory that binds CounterDao through DatabaseModule. create stores the module and an
 * untyped Provider of the database. get pulls a database from that provider on every call and
 * passes it, with the module, to the static provideCounterDao, whose null check makes a missing
 * DAO fail at once.
 */
package app.di;

import app.counters.CounterDao;

import de.oblazo.strichliste.database.TallyDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * get() fetches the database from databaseProvider, then counterDao returns its getCounterDao
 * result.
 */
public final class DatabaseModule_ProvideCounterDaoFactory implements Factory<CounterDao> {
    private final DatabaseModule module;
    /**
     * Untyped Provider: get casts its value to TallyDatabase, so a mismatched binding fails there
     * with ClassCastException.
     */
    private final Provider databaseProvider;

    private DatabaseModule_ProvideCounterDaoFactory(DatabaseModule module, Provider databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public CounterDao get() {
        return provideCounterDao(this.module, (TallyDatabase) this.databaseProvider.get());
    }

    public static DatabaseModule_ProvideCounterDaoFactory create(DatabaseModule module, Provider databaseProvider) {
        return new DatabaseModule_ProvideCounterDaoFactory(module, databaseProvider);
    }

    /**
     * Static path needing no factory instance. The result is checked for null before the cast.
     */
    public static CounterDao provideCounterDao(DatabaseModule instance, TallyDatabase database) {
        return (CounterDao) Preconditions.checkNotNullFromProvides(instance.counterDao(database));
    }
}
