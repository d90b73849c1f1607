// Stand-in for Firestore's SnapshotVersion named by firestore/remote; type only.
package firestore.model;

public class SnapshotVersion {
}
