// Stand-in for Firebase Sessions' EventType (firebase-sessions is not served).
package firebase.sessions;

public enum EventType {
    EVENT_TYPE_UNKNOWN,
    SESSION_START
}
