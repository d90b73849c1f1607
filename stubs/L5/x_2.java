// Stand-in for an obfuscated kotlin-reflect ModuleDescriptorImpl named by L5/A_2; type only.
package L5;

public class x_2 {
}
