package app.repository;

import app.counters.TimestampDao;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory of {@link TimestampRepository}.
 */
public final class TallyRepositoryModule implements Factory<TimestampRepository> {
    private final Provider timestampDaoProvider;

    private TallyRepositoryModule(Provider timestampDaoProvider) {
        this.timestampDaoProvider = timestampDaoProvider;
    }

    @Override
    public TimestampRepository get() {
        return new TimestampRepository((TimestampDao) timestampDaoProvider.get());
    }

    public static TallyRepositoryModule provideTallyRepository(Provider timestampDaoProvider) {
        return new TallyRepositoryModule(timestampDaoProvider);
    }
}
