/*
 * Dagger factory that builds a fresh SessionEventRepository on each get(), pulling one dispatcher
 * and one event store from its providers at that moment.
 */
package firebase.sessions;

import concurrency.BlockingDispatcher;
import dagger.internal.Factory;
import store.EventStore;

import javax.inject.Provider;

public final class SessionEventProvider implements Factory {
    private final Provider dispatcherProvider;
    private final Provider storeProvider;

    public SessionEventProvider(Provider dispatcherProvider, Provider storeProvider) {
        this.dispatcherProvider = dispatcherProvider;
        this.storeProvider = storeProvider;
    }

    public static SessionEventProvider create(Provider dispatcherProvider, Provider storeProvider) {
        return new SessionEventProvider(dispatcherProvider, storeProvider);
    }

    public static SessionEventRepository newInstance(BlockingDispatcher blockingDispatcher, EventStore eventStore) {
        return new SessionEventRepository(blockingDispatcher, eventStore);
    }

    @Override
    public SessionEventRepository get() {
        // Provider results are cast unchecked, so a provider yielding the wrong type throws
        // ClassCastException here, not at construction.
        return newInstance((BlockingDispatcher) this.dispatcherProvider.get(), (EventStore) this.storeProvider.get());
    }
}
