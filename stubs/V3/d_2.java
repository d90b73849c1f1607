// Stand-in for an obfuscated Firestore BloomFilter proto named by firestore/remote; type only.
package V3;

public class d_2 {
}
