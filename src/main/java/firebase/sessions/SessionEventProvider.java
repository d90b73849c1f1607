package firebase.sessions;

import concurrency.BlockingDispatcher;
import di.DependencyFactory;
import inject.InstanceProvider;
import store.EventStore;

/**
 * Builds a new SessionEventRepository on every get(), from a dispatcher and an event store.
 */
public final class SessionEventProvider implements DependencyFactory {
    private final InstanceProvider dispatcherProvider;
    private final InstanceProvider storeProvider;

    public SessionEventProvider(InstanceProvider dispatcherProvider, InstanceProvider storeProvider) {
        this.dispatcherProvider = dispatcherProvider;
        this.storeProvider = storeProvider;
    }

    public static SessionEventProvider create(InstanceProvider dispatcherProvider, InstanceProvider storeProvider) {
        return new SessionEventProvider(dispatcherProvider, storeProvider);
    }

    public static SessionEventRepository newInstance(BlockingDispatcher blockingDispatcher, EventStore eventStore) {
        return new SessionEventRepository(blockingDispatcher, eventStore);
    }

    @Override
    public SessionEventRepository get() {
        // A provider yielding an unexpected type throws ClassCastException at these casts.
        return newInstance((BlockingDispatcher) this.dispatcherProvider.get(), (EventStore) this.storeProvider.get());
    }
}
