// Stand-in for an obfuscated kotlin-reflect type (PackageViewDescriptor) named by L5/A_2; type only.
package J5;

public interface O_2 {
}
