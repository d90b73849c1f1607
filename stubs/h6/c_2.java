// Stand-in for an obfuscated kotlin-reflect FqName named by L5/A_2; type only.
package h6;

public class c_2 {
}
