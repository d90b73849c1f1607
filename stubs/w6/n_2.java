// Stand-in for an obfuscated kotlin-reflect StorageManager named by L5/A_2; type only.
package w6;

public class n_2 {
}
