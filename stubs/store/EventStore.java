// Stand-in for Firebase Sessions' event store under the fragment's name; type only.
package store;

public class EventStore {
}
