// Stand-in for a Firebase Sessions event repository under the fragment's name: holds the
// dispatcher and the event store it is built from.
package firebase.sessions;

import concurrency.BlockingDispatcher;
import store.EventStore;

public class SessionEventRepository {
    final BlockingDispatcher dispatcher;
    final EventStore eventStore;

    public SessionEventRepository(BlockingDispatcher dispatcher, EventStore eventStore) {
        this.dispatcher = dispatcher;
        this.eventStore = eventStore;
    }
}
