// Stand-in for Firebase Sessions' SessionsSettings (firebase-sessions is not served); type only.
package settings;

public class SessionSettings {
}
