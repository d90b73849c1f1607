/*
 * Abstracts how a module builds the view of one package. compute takes the module, the package's
 * fully qualified name and a StorageManager, and returns a PackageViewDescriptor. Default is the
 * stateless singleton implementation; it wraps the three arguments in a new
 * LazyPackageViewDescriptorImpl. Companion exposes a single ModuleCapability typed to this
 * interface, which can serve as the key for a factory instance.
 */
package descriptors;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleCapability;
import kotlin.reflect.jvm.internal.impl.descriptors.PackageViewDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.impl.LazyPackageViewDescriptorImpl;
import kotlin.reflect.jvm.internal.impl.descriptors.impl.ModuleDescriptorImpl;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.storage.StorageManager;

public interface PackageViewDescriptorFactory {
    /**
     * COMPANION and Companion.INSTANCE are the same object, so either one reaches getCapability.
     */
    Companion COMPANION = Companion.INSTANCE;

    PackageViewDescriptor compute(ModuleDescriptorImpl module, FqName fqName, StorageManager storageManager);

    final class Companion {
        static final Companion INSTANCE = new Companion();
        /**
         * One shared ModuleCapability named PackageViewDescriptorFactory, returned by Companion.getCapability().
         */
        private static final ModuleCapability<PackageViewDescriptorFactory> CAPABILITY = new ModuleCapability<>("PackageViewDescriptorFactory");

        private Companion() {}

        public final ModuleCapability<PackageViewDescriptorFactory> getCapability() {
            return CAPABILITY;
        }
    }

    /**
     * Singleton; each call builds a new LazyPackageViewDescriptorImpl, and all three arguments must be non-null.
     */
    final class Default implements PackageViewDescriptorFactory {
        public static final PackageViewDescriptorFactory.Default INSTANCE = new PackageViewDescriptorFactory.Default();

        private Default() {}

        @Override
        public PackageViewDescriptor compute(ModuleDescriptorImpl module, FqName fqName, StorageManager storageManager) {
            // The checks run before construction, so a null argument fails here rather than later
            // inside the lazy descriptor.
            Intrinsics.checkNotNullParameter(module, "module");
            Intrinsics.checkNotNullParameter(fqName, "fqName");
            Intrinsics.checkNotNullParameter(storageManager, "storageManager");
            return new LazyPackageViewDescriptorImpl(module, fqName, storageManager);
        }
    }
}
