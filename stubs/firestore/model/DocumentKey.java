// Stand-in for Firestore's DocumentKey: emptyKeySet() gives the empty key set.
package firestore.model;

import firestore.collection.ImmutableSortedSet;

public final class DocumentKey {
    private static final ImmutableSortedSet EMPTY = new ImmutableSortedSet();

    private DocumentKey() {
    }

    public static ImmutableSortedSet emptyKeySet() {
        return EMPTY;
    }
}
