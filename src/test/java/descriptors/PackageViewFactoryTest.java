/*
 * Checks that PackageViewDescriptorFactory.Default.compute builds a LazyPackageViewDescriptorImpl
 * for the module and package name it is given, and that it uses the storage manager passed to it
 * rather than some other one. It also checks that the companion's capability key is one fixed
 * object and that a null package name throws NullPointerException instead of producing a view.
 */
package descriptors;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.builtins.DefaultBuiltIns;
import kotlin.reflect.jvm.internal.impl.descriptors.impl.LazyPackageViewDescriptorImpl;
import kotlin.reflect.jvm.internal.impl.descriptors.impl.ModuleDescriptorImpl;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager;
import kotlin.reflect.jvm.internal.impl.storage.StorageManager;

import org.junit.Test;

/** The package-view factory: a view for the given module, name and storage, and its one capability key. */
public class PackageViewFactoryTest {
    @Test
    public void buildsViewOfItsArguments() {
        List<String> storageCalls = new ArrayList<>();
        StorageManager base = new LockBasedStorageManager("test");
        // A dynamic proxy forwards every StorageManager call to the lock-based manager and records
        // the method name, so the test can tell whether compute touched this storage.
        StorageManager storage = (StorageManager) Proxy.newProxyInstance(StorageManager.class.getClassLoader(), new Class<?>[] {StorageManager.class},
                (proxy, method, args) -> { storageCalls.add(method.getName()); return method.invoke(base, args); });
        ModuleDescriptorImpl module = new ModuleDescriptorImpl(Name.special("<test>"), storage, DefaultBuiltIns.Companion.getInstance(), null);
        FqName fqName = new FqName("test");
        // Calls made while the module itself was built are dropped here, so only calls made during
        // compute can make the list non-empty.
        storageCalls.clear();
        LazyPackageViewDescriptorImpl view = (LazyPackageViewDescriptorImpl) PackageViewDescriptorFactory.Default.INSTANCE.compute(module, fqName, storage);
        assertSame(module, view.getModule());
        assertSame(fqName, view.getFqName());
        assertFalse(storageCalls.isEmpty());
        assertSame(PackageViewDescriptorFactory.COMPANION.getCapability(), PackageViewDescriptorFactory.COMPANION.getCapability());
        assertThrows(NullPointerException.class, () -> PackageViewDescriptorFactory.Default.INSTANCE.compute(module, null, storage));
    }
}
