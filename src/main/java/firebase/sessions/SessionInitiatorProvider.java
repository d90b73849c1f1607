package firebase.sessions;

import com.google.firebase.FirebaseApp;

import concurrency.BlockingDispatcher;
import dagger.internal.Factory;
import settings.SessionSettings;

import javax.inject.Provider;

/**
 * Builds a new ListModelDao on every get() from the four providers. This class keeps no instance
 * of its own.
 */
public final class SessionInitiatorProvider implements Factory {
    private final Provider blockingDispatcherProvider;
    private final Provider firebaseAppProvider;
    private final Provider sessionStoreProvider;
    private final Provider settingsProvider;

    /**
     * The argument order differs from the field order. create(), newInstance() and get() all use
     * app, settings, dispatcher, store.
     */
    public SessionInitiatorProvider(Provider firebaseAppProvider, Provider settingsProvider, Provider blockingDispatcherProvider, Provider sessionStoreProvider) {
        this.firebaseAppProvider = firebaseAppProvider;
        this.settingsProvider = settingsProvider;
        this.blockingDispatcherProvider = blockingDispatcherProvider;
        this.sessionStoreProvider = sessionStoreProvider;
    }

    public static SessionInitiatorProvider create(Provider firebaseAppProvider, Provider settingsProvider, Provider blockingDispatcherProvider, Provider sessionStoreProvider) {
        return new SessionInitiatorProvider(firebaseAppProvider, settingsProvider, blockingDispatcherProvider, sessionStoreProvider);
    }

    public static ListModelDao newInstance(FirebaseApp firebaseApp, SessionSettings settingsProvider, BlockingDispatcher blockingDispatcher, SessionStore cohortHelper) {
        return new ListModelDao(firebaseApp, settingsProvider, blockingDispatcher, cohortHelper);
    }

    @Override
    public ListModelDao get() {
        // Each provider result is cast to the needed type. A provider yielding any other type
        // throws ClassCastException here.
        return newInstance((FirebaseApp) this.firebaseAppProvider.get(), (SessionSettings) this.settingsProvider.get(), (BlockingDispatcher) this.blockingDispatcherProvider.get(), (SessionStore) this.sessionStoreProvider.get());
    }
}
