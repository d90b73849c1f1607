package app.di;

import de.oblazo.strichliste.database.TallyDatabase;

import x4.c_2;
import x4.d_2;

/**
 * Each get() returns the module's single database field, so every caller shares one instance.
 */
public final class DatabaseModule_ProvideDatabaseFactory implements d_2 {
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
        return (TallyDatabase) c_2.e(instance.getDatabase());
    }
}
