package app.repository;

import dagger.internal.Factory;

/**
 * Dagger factory of the Firestore sync ({@link TimeSource} is its name in the component).
 */
public final class ClockModule implements Factory<TimeSource> {
    @Override
    public TimeSource get() {
        return new TimeSource();
    }

    public static ClockModule provideClock() {
        return new ClockModule();
    }
}
