// Stand-in for an obfuscated kotlin-reflect descriptor interface extended by L5/I_2; type only.
package J5;

public interface l_2 {
}
