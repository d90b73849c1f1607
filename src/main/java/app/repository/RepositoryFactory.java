/*
 * Builds a new ListRepositoryImpl on each get() from five untyped providers, casting each value to
 * the type the constructor expects. create only stores the providers; nothing is resolved until
 * get.
 */
package app.repository;

import app.counters.CounterDao;
import app.counters.ListDao;
import app.preferences.ListPreferences;

import de.oblazo.strichliste.database.TallyDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory of {@link ListRepositoryImpl}; the providers come in the order of its constructor.
 */
public final class RepositoryFactory implements Factory<ListRepositoryImpl> {
    private final Provider listPrefsProvider;
    private final Provider databaseProvider;
    private final Provider listDaoProvider;
    private final Provider counterDaoProvider;
    private final Provider firestoreProvider;

    /**
     * Positions must match the ones create passes. Since all five are raw Providers, swapping two
     * of them still compiles and fails only at get, with a ClassCastException.
     */
    private RepositoryFactory(Provider listPrefsProvider, Provider databaseProvider, Provider listDaoProvider, Provider counterDaoProvider, Provider firestoreProvider) {
        this.listPrefsProvider = listPrefsProvider;
        this.databaseProvider = databaseProvider;
        this.listDaoProvider = listDaoProvider;
        this.counterDaoProvider = counterDaoProvider;
        this.firestoreProvider = firestoreProvider;
    }

    @Override
    public ListRepositoryImpl get() {
        // Java evaluates arguments left to right, so the list preferences are fetched first and
        // the Firestore sync last; a failing cast stops the call before the constructor runs.
        return new ListRepositoryImpl((ListPreferences) listPrefsProvider.get(), (TallyDatabase) databaseProvider.get(), (ListDao) listDaoProvider.get(), (CounterDao) counterDaoProvider.get(), (FirestoreListSync) firestoreProvider.get());
    }

    public static RepositoryFactory create(Provider listPrefsProvider, Provider databaseProvider, Provider listDaoProvider, Provider counterDaoProvider, Provider firestoreProvider) {
        return new RepositoryFactory(listPrefsProvider, databaseProvider, listDaoProvider, counterDaoProvider, firestoreProvider);
    }
}
