// Stand-in for Firestore's BloomFilter proto named by firestore/remote; type only.
package firestore.v1;

public class BloomFilter {
}
