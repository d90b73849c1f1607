// Stand-in for Cloud Firestore's SnapshotMetadata (com.google.firebase:firebase-firestore, not
// served here). The in-process store is the server itself: every write is committed before any
// snapshot shows it, so no snapshot has pending writes.
package com.google.firebase.firestore;

public class SnapshotMetadata {
    SnapshotMetadata() {
    }

    public boolean hasPendingWrites() {
        return false;
    }
}
