/*
 * Dagger factory wiring a SessionInitiator from the Firebase app, session settings, a blocking
 * dispatcher and the session store.
 */
package firebase.sessions;

import com.google.firebase.FirebaseApp;

import concurrency.BlockingDispatcher;
import dagger.internal.Factory;
import settings.SessionSettings;

import javax.inject.Provider;

/**
 * Builds a new SessionInitiator on every get() from the four providers. This class keeps no instance
 * of its own.
 */
public final class SessionInitiatorProvider implements Factory {
    private final Provider blockingDispatcherProvider;
    private final Provider firebaseAppProvider;
    private final Provider sessionStoreProvider;
    private final Provider settingsProvider;

    /**
     * The argument order here, in create and in newInstance is app, settings, dispatcher, store.
     * Swapping two Provider arguments still compiles, since they are raw types, and fails only
     * when get() casts the results.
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

    /**
     * Builds the initiator directly from already resolved objects, bypassing the providers.
     */
    public static SessionInitiator newInstance(FirebaseApp firebaseApp, SessionSettings sessionSettings, BlockingDispatcher blockingDispatcher, SessionStore sessionStore) {
        return new SessionInitiator(firebaseApp, sessionSettings, blockingDispatcher, sessionStore);
    }

    @Override
    public SessionInitiator get() {
        // Each provider is queried in turn on every call, so whether a dependency is shared or
        // fresh across calls depends on that provider.
        return newInstance((FirebaseApp) this.firebaseAppProvider.get(), (SessionSettings) this.settingsProvider.get(), (BlockingDispatcher) this.blockingDispatcherProvider.get(), (SessionStore) this.sessionStoreProvider.get());
    }
}
