package L5;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

/** The package-view factory: a view for the given module, name and storage, and its one capability key. */
public class PackageViewFactoryTest {
    @Test
    public void buildsViewOfItsArguments() {
        x_2 module = new x_2();
        h6.c_2 fqName = new h6.c_2();
        w6.n_2 storage = new w6.n_2();
        r_2 view = (r_2) A_2.b_2.b.a(module, fqName, storage);
        assertSame(module, view.module);
        assertSame(fqName, view.fqName);
        assertSame(storage, view.storageManager);
        assertSame(A_2.a.a(), A_2.a.a());
        assertThrows(NullPointerException.class, () -> A_2.b_2.b.a(module, null, storage));
    }
}
