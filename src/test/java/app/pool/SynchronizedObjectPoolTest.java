/*
 * Checks SynchronizedObjectPool with a capacity of one. An empty pool returns null, a released
 * object comes back from acquire, and release rejects null, an object already held, and any object
 * beyond capacity.
 */
package app.pool;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The pool hands back what was released, up to its capacity, and refuses null and doubles. */
public class SynchronizedObjectPoolTest {
    @Test
    public void reusesReleasedObjects() {
        SynchronizedObjectPool pool = new SynchronizedObjectPool(1);
        Object first = new Object();
        // An empty pool returns null rather than making a new object.
        assertNull(pool.acquire());
        assertTrue(pool.release(first));
        // Releasing an object the pool already holds throws, rather than storing it twice.
        assertThrows(IllegalStateException.class, () -> pool.release(first));
        // With the one slot full, release returns false and the object is not kept.
        assertFalse(pool.release(new Object()));
        assertSame(first, pool.acquire());
        assertThrows(NullPointerException.class, () -> pool.release(null));
    }
}
