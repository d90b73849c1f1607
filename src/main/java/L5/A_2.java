package L5;

import J5.O_2;

import kotlin.jvm.internal.Intrinsics;

public interface A_2 {
    a_2 a = a_2.a;

    O_2 a(x_2 module, h6.c_2 fqName, w6.n_2 storageManager);

    final class a_2 {
        static final a_2 a = new a_2();
        /**
         * One shared J5.E_2 named PackageViewDescriptorFactory, returned by a_2.a().
         */
        private static final J5.E_2 b = new J5.E_2("PackageViewDescriptorFactory");

        private a_2() {}

        public final J5.E_2 a() {
            return b;
        }
    }

    /**
     * Singleton; each call builds a new r_2, and all three arguments must be non-null.
     */
    final class b_2 implements A_2 {
        public static final A_2.b_2 b = new A_2.b_2();

        private b_2() {}

        @Override
        public O_2 a(x_2 module, h6.c_2 fqName, w6.n_2 storageManager) {
            Intrinsics.checkNotNullParameter(module, "module");
            Intrinsics.checkNotNullParameter(fqName, "fqName");
            Intrinsics.checkNotNullParameter(storageManager, "storageManager");
            return new r_2(module, fqName, storageManager);
        }
    }
}
