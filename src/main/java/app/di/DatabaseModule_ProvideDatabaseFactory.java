/*
 * Dagger Factory for TallyDatabase. get() calls the static provideDatabase with the stored module,
 * which returns the module's getDatabase result after checkNotNullFromProvides. Every call
 * therefore yields the single database that the module built in its constructor, not a new one.
 */
package app.di;

import de.oblazo.strichliste.database.TallyDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DatabaseModule_ProvideDatabaseFactory implements Factory<TallyDatabase> {
    private final DatabaseModule module;

    private DatabaseModule_ProvideDatabaseFactory(DatabaseModule module) {
        this.module = module;
    }

    @Override
    public TallyDatabase get() {
        return provideDatabase(this.module);
    }

    public static DatabaseModule_ProvideDatabaseFactory create(DatabaseModule module) {
        return new DatabaseModule_ProvideDatabaseFactory(module);
    }

    public static TallyDatabase provideDatabase(DatabaseModule instance) {
        return (TallyDatabase) Preconditions.checkNotNullFromProvides(instance.getDatabase());
    }
}
