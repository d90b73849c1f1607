/*
 * Checks that SessionEventProvider and SessionInitiatorProvider pass through exactly the objects
 * their supplier lambdas return, and that each get() builds a new object rather than reusing one.
 */
package firebase.sessions;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import concurrency.BlockingDispatcher;
import settings.SessionSettings;
import store.EventStore;

import org.junit.Test;

/** The factories build a new object from what their providers give, each time. */
public class SessionProvidersTest {
    @Test
    public void buildFromTheirProviders() {
        BlockingDispatcher dispatcher = new BlockingDispatcher();
        EventStore eventStore = new EventStore();
        SessionEventProvider events = SessionEventProvider.create(() -> dispatcher, () -> eventStore);
        SessionEventRepository repository = events.get();
        assertSame(dispatcher, repository.dispatcher);
        assertSame(eventStore, repository.eventStore);
        assertNotSame(repository, events.get());

        SessionSettings settings = new SessionSettings();
        SessionStore store = new SessionStore();
        // The first supplier returns null and get() still succeeds; only the other three fields
        // are compared.
        SessionInitiator initiator = SessionInitiatorProvider.create(() -> null, () -> settings, () -> dispatcher, () -> store).get();
        assertSame(settings, initiator.settings);
        assertSame(dispatcher, initiator.dispatcher);
        assertSame(store, initiator.store);

        // Handing the event store where the dispatcher belongs is not caught by the compiler; it
        // fails only at run time, with ClassCastException.
        assertThrows(ClassCastException.class, () -> SessionEventProvider.create(() -> eventStore, () -> eventStore).get());
    }
}
