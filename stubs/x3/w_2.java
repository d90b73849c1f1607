// Stand-in for an obfuscated Firestore SnapshotVersion named by firestore/remote; type only.
package x3;

public class w_2 {
}
