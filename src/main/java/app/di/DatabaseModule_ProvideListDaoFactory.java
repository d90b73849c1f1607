/*
 * Dagger factory that binds ListDao through DatabaseModule. create keeps the module and an untyped
 * database Provider. Every get resolves the database again and hands both to the static
 * provideListDao, where a null DAO is turned into an immediate failure rather than returned.
 */
package app.di;

import app.counters.ListDao;

import de.oblazo.strichliste.database.TallyDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() fetches the database from databaseProvider, then asks the module's listDao for the
 * DAO.
 */
public final class DatabaseModule_ProvideListDaoFactory implements Factory<ListDao> {
    private final DatabaseModule module;
    /**
     * get casts this provider's value to TallyDatabase, so a provider of any other type fails
     * there with ClassCastException.
     */
    private final Provider databaseProvider;

    private DatabaseModule_ProvideListDaoFactory(DatabaseModule module, Provider databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public ListDao get() {
        return provideListDao(this.module, (TallyDatabase) this.databaseProvider.get());
    }

    public static DatabaseModule_ProvideListDaoFactory create(DatabaseModule module, Provider databaseProvider) {
        return new DatabaseModule_ProvideListDaoFactory(module, databaseProvider);
    }

    /**
     * Static path needing no factory instance. The result is checked for null before the cast.
     */
    public static ListDao provideListDao(DatabaseModule instance, TallyDatabase database) {
        return (ListDao) Preconditions.checkNotNullFromProvides(instance.listDao(database));
    }
}
