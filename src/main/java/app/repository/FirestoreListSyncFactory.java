/*
 * Needs no dependencies: create returns a new factory, and every get() constructs a fresh
 * FirestoreListSync, so no instance is shared here.
 */
package app.repository;

import dagger.internal.Factory;

/**
 * Dagger factory of the Firestore sync.
 */
public final class FirestoreListSyncFactory implements Factory<FirestoreListSync> {
    @Override
    public FirestoreListSync get() {
        return new FirestoreListSync();
    }

    public static FirestoreListSyncFactory create() {
        return new FirestoreListSyncFactory();
    }
}
