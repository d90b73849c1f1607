// Stand-in for Cloud Firestore's FirebaseFirestoreException (com.google.firebase:firebase-firestore,
// not served here): a failed operation of the in-process store.
package com.google.firebase.firestore;

import com.google.firebase.FirebaseException;

/**
 * Unlike Firestore's, it carries no error Code: the only constructor takes a message alone.
 */
public class FirebaseFirestoreException extends FirebaseException {
    public FirebaseFirestoreException(String message) {
        super(message);
    }
}
