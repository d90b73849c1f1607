// Stand-in for Firebase Sessions' event store (firebase-sessions is not served); type only.
package store;

public class EventStore {
}
