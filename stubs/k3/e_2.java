// Stand-in for an obfuscated Firestore ImmutableSortedSet of document keys; type only.
package k3;

public class e_2 {
}
