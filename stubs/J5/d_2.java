// Stand-in for an obfuscated kotlin-reflect descriptor type returned by L5/I_2.w0(); type only.
package J5;

public interface d_2 {
}
