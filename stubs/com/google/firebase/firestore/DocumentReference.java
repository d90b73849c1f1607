// Stand-in for Cloud Firestore's DocumentReference (com.google.firebase:firebase-firestore, not
// served here): reads and writes one document of the in-process store through one client. Writes
// take effect at once; the returned Tasks (the real play-services-tasks) are already complete.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public class DocumentReference {
    private final FirebaseFirestore firestore;
    private final String path;

    DocumentReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    /**
     * Replaces the whole document with the fields of {@code data} (a map or an object's properties).
     */
    @SuppressWarnings("unchecked")
    public Task<Void> set(Object data) {
        // Null data deletes the document here, where Firestore throws; only public getters become
        // fields, where Firestore's mapper also reads public fields.
        firestore.write(path, (Map<String, Object>) FirebaseFirestore.encode(data));
        return Tasks.forResult(null);
    }

    /**
     * Replaces one field; fails when the document does not exist.
     */
    public Task<Void> update(String field, Object value) {
        synchronized (FirebaseFirestore.class) {
            Map<String, Object> current = firestore.read(path).getData();
            if (current == null) {
                return Tasks.forException(new FirebaseFirestoreException("No document to update: " + path));
            }
            Map<String, Object> updated = new HashMap<>(current);
            // A dotted name stays one top-level key here; Firestore would update the nested field.
            updated.put(field, FirebaseFirestore.encode(value));
            firestore.write(path, updated);
        }
        return Tasks.forResult(null);
    }

    public Task<Void> delete() {
        firestore.write(path, null);
        return Tasks.forResult(null);
    }

    public Task<DocumentSnapshot> get() {
        return Tasks.forResult(firestore.read(path));
    }

    /**
     * The listener gets the current state first, then every change, until the registration is
     * removed.
     */
    public ListenerRegistration addSnapshotListener(EventListener<DocumentSnapshot> listener) {
        return firestore.listen(path, listener);
    }
}
