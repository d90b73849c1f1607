// Stand-in for Cloud Firestore's DocumentSnapshot (com.google.firebase:firebase-firestore, not
// served here): one state of a document of the in-process store, as one client sees it.
package com.google.firebase.firestore;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

public class DocumentSnapshot {
    private final Map<String, Object> data;
    private final SnapshotMetadata metadata;

    DocumentSnapshot(Map<String, Object> data, boolean hasPendingWrites) {
        this.data = data;
        this.metadata = new SnapshotMetadata(hasPendingWrites);
    }

    public boolean exists() {
        return data != null;
    }

    /**
     * The document's fields, or null when it does not exist.
     */
    @Nullable
    public Map<String, Object> getData() {
        return data == null ? null : new HashMap<>(data);
    }

    public SnapshotMetadata getMetadata() {
        return metadata;
    }
}
