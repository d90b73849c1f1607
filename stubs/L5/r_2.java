// Stand-in for an obfuscated kotlin-reflect LazyPackageViewDescriptorImpl: the package view that
// L5/A_2 builds for a module, a package name and a storage manager.
package L5;

import J5.O_2;

public class r_2 implements O_2 {
    final x_2 module;
    final h6.c_2 fqName;
    final w6.n_2 storageManager;

    public r_2(x_2 module, h6.c_2 fqName, w6.n_2 storageManager) {
        this.module = module;
        this.fqName = fqName;
        this.storageManager = storageManager;
    }
}
