/*
 * Sends tasks to a delegate executor while a permit is free, so at most the given number run there
 * at once. Any other task runs on the calling thread, and permits are taken without blocking.
 */
package app.concurrent;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.Semaphore;

class SemaphoreExecutor implements Executor {
    private final Semaphore semaphore;
    private final Executor delegate;

    SemaphoreExecutor(int permits, Executor delegate) {
        this.semaphore = new Semaphore(permits);
        this.delegate = delegate;
    }
    @Override
    public void execute(Runnable runnable) {
        // 有暫時資源, 就投遞給非同步執行
        if (semaphore.tryAcquire()) {
            try {
                delegate.execute(() -> {
                    // 並確保只有在完成後會釋放執行許可 semaphore
                    try {
                        runnable.run();
                    } finally {
                        semaphore.release();
                    }
                });
            } catch (RejectedExecutionException ignored) {
                // 被拒絕時歸還執行許可, 並在目前執行緒執行
                semaphore.release();
                runnable.run();
            }
        } else {
            // With no permit free, the caller runs the task itself, so execute never waits.
            runnable.run();
        }
    }
}
