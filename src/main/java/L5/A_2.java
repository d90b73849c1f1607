package L5;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleCapability;
import kotlin.reflect.jvm.internal.impl.descriptors.PackageViewDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.impl.LazyPackageViewDescriptorImpl;
import kotlin.reflect.jvm.internal.impl.descriptors.impl.ModuleDescriptorImpl;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.storage.StorageManager;

public interface A_2 {
    a_2 a = a_2.a;

    PackageViewDescriptor a(ModuleDescriptorImpl module, FqName fqName, StorageManager storageManager);

    final class a_2 {
        static final a_2 a = new a_2();
        /**
         * One shared ModuleCapability named PackageViewDescriptorFactory, returned by a_2.a().
         */
        private static final ModuleCapability<A_2> b = new ModuleCapability<>("PackageViewDescriptorFactory");

        private a_2() {}

        public final ModuleCapability<A_2> a() {
            return b;
        }
    }

    /**
     * Singleton; each call builds a new LazyPackageViewDescriptorImpl, and all three arguments must be non-null.
     */
    final class b_2 implements A_2 {
        public static final A_2.b_2 b = new A_2.b_2();

        private b_2() {}

        @Override
        public PackageViewDescriptor a(ModuleDescriptorImpl module, FqName fqName, StorageManager storageManager) {
            Intrinsics.checkNotNullParameter(module, "module");
            Intrinsics.checkNotNullParameter(fqName, "fqName");
            Intrinsics.checkNotNullParameter(storageManager, "storageManager");
            return new LazyPackageViewDescriptorImpl(module, fqName, storageManager);
        }
    }
}
