// Stand-in for Firestore's ImmutableSortedSet of document keys; type only.
package firestore.collection;

public class ImmutableSortedSet {
}
