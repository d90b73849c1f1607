// Stand-in for Cloud Firestore's FirebaseFirestoreSettings (com.google.firebase:firebase-firestore,
// not served here). The in-process store keeps no local cache, so the persistence flag the app
// sets changes nothing.
package com.google.firebase.firestore;

public final class FirebaseFirestoreSettings {
    private FirebaseFirestoreSettings() {
    }

    public static final class Builder {
        public Builder setPersistenceEnabled(boolean enabled) {
            return this;
        }

        public FirebaseFirestoreSettings build() {
            return new FirebaseFirestoreSettings();
        }
    }
}
