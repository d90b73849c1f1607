// Stand-in for Cloud Firestore's SnapshotMetadata (com.google.firebase:firebase-firestore, not
// served here). A snapshot that a write of the listening client raises has pending writes, as the
// service marks a client's local writes until the server confirms them; the confirmation changes no
// data, so a listener without metadata changes (the only kind here) never hears of it.
package com.google.firebase.firestore;

/**
 * Lacks Firestore's isFromCache(); a snapshot here records only pending writes.
 */
public class SnapshotMetadata {
    private final boolean hasPendingWrites;

    SnapshotMetadata(boolean hasPendingWrites) {
        this.hasPendingWrites = hasPendingWrites;
    }

    public boolean hasPendingWrites() {
        return hasPendingWrites;
    }
}
