/*
 * Drives SemaphoreExecutor with delegates that either queue tasks for manual running or reject
 * them, and records which tasks ran on the calling thread.
 */
package app.concurrent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.RejectedExecutionException;

import org.junit.Test;

/** Tasks go to the delegate while a permit is free, else (or when rejected) run on the caller. */
public class SemaphoreExecutorTest {
    @Test
    public void runsOnCallerWhenNoPermitIsFree() {
        List<Runnable> queued = new ArrayList<>();
        List<String> ran = new ArrayList<>();
        SemaphoreExecutor executor = new SemaphoreExecutor(1, queued::add);
        // With one permit, first takes it and is only queued. second finds no permit and runs at
        // once. Once first runs, its permit is free again, so third is queued and never runs here.
        executor.execute(() -> ran.add("first"));
        executor.execute(() -> ran.add("second"));
        assertEquals(List.of("second"), ran);
        queued.get(0).run();
        executor.execute(() -> ran.add("third"));
        assertEquals(List.of("second", "first"), ran);
        assertEquals(2, queued.size());

        // A rejected task runs here and gives its permit back, so the next one is offered again.
        List<Runnable> offered = new ArrayList<>();
        SemaphoreExecutor rejecting = new SemaphoreExecutor(1, r -> {
            offered.add(r);
            throw new RejectedExecutionException();
        });
        rejecting.execute(() -> ran.add("rejected"));
        rejecting.execute(() -> ran.add("again"));
        assertEquals(List.of("second", "first", "rejected", "again"), ran);
        assertEquals(2, offered.size());
    }

    @Test
    public void aTaskThatThrowsOnTheDelegateGivesItsPermitBack() {
        List<Runnable> queued = new ArrayList<>();
        SemaphoreExecutor executor = new SemaphoreExecutor(1, queued::add);
        // The second task ending up queued, making two, shows the permit came back even though the
        // first task threw.
        executor.execute(() -> {
            throw new IllegalStateException();
        });
        assertThrows(IllegalStateException.class, () -> queued.get(0).run());
        executor.execute(() -> { });
        assertEquals(2, queued.size());
    }
}
