// Stand-in for Cloud Firestore's ListenerRegistration (com.google.firebase:firebase-firestore, not
// served here): ends a snapshot listener of the in-process store.
package com.google.firebase.firestore;

public interface ListenerRegistration {
    void remove();
}
