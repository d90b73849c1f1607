/*
 * Dagger factory of TimestampRepository. create keeps an untyped provider; each get() fetches a
 * TimestampDao from it, casts it and wraps it in a new repository, so this factory never shares
 * one repository between callers.
 */
package app.repository;

import app.counters.TimestampDao;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory of {@link TimestampRepository}.
 */
public final class TimestampRepositoryFactory implements Factory<TimestampRepository> {
    private final Provider timestampDaoProvider;

    private TimestampRepositoryFactory(Provider timestampDaoProvider) {
        this.timestampDaoProvider = timestampDaoProvider;
    }

    @Override
    public TimestampRepository get() {
        return new TimestampRepository((TimestampDao) timestampDaoProvider.get());
    }

    public static TimestampRepositoryFactory create(Provider timestampDaoProvider) {
        return new TimestampRepositoryFactory(timestampDaoProvider);
    }
}
