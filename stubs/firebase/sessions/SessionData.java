// Stand-in for Firebase Sessions' SessionData (firebase-sessions is not served); type only.
package firebase.sessions;

public class SessionData {
}
