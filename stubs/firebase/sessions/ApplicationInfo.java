// Stand-in for Firebase Sessions' ApplicationInfo (firebase-sessions is not served); type only.
package firebase.sessions;

public class ApplicationInfo {
}
