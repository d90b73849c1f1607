// Stand-in for Firebase Sessions' SessionsSettings under the fragment's name; type only.
package settings;

public class SessionSettings {
}
