// Stand-in for the Firebase Sessions initiator that SessionInitiatorProvider builds
// under the fragment's name: holds the app, settings, dispatcher and store it is built from.
package firebase.sessions;

import com.google.firebase.FirebaseApp;

import concurrency.BlockingDispatcher;
import settings.SessionSettings;

public class SessionInitiator {
    final FirebaseApp firebaseApp;
    final SessionSettings settings;
    final BlockingDispatcher dispatcher;
    final SessionStore store;

    public SessionInitiator(FirebaseApp firebaseApp, SessionSettings settings, BlockingDispatcher dispatcher, SessionStore store) {
        this.firebaseApp = firebaseApp;
        this.settings = settings;
        this.dispatcher = dispatcher;
        this.store = store;
    }
}
