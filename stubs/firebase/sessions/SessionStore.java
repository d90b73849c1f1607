// Stand-in for a Firebase Sessions store (firebase-sessions is not served); type only.
package firebase.sessions;

public class SessionStore {
}
