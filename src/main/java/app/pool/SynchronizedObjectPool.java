/*
 * Object pool that runs SimplePool's acquire and release under one private lock so several threads
 * can share it; release rejects a null element through the Kotlin null check before locking.
 */
package app.pool;

import androidx.core.util.Pools;

import kotlin.jvm.internal.Intrinsics;

public class SynchronizedObjectPool extends Pools.SimplePool {
    private final Object lock = new Object();

    public SynchronizedObjectPool(int capacity) {
        super(capacity);
    }

    @Override
    public boolean release(Object element) {
        Intrinsics.checkNotNullParameter(element, "instance");
        synchronized (this.lock) {
            return super.release(element);
        }
    }


    @Override
    public Object acquire() {
        synchronized (this.lock) {
            return super.acquire();
        }
    }
}
