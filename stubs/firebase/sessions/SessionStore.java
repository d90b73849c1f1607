// Stand-in for a Firebase Sessions store under the fragment's name; type only.
package firebase.sessions;

public class SessionStore {
}
