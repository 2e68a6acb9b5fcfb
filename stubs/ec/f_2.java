// Stand-in for Firestore's AsyncQueue as the minifier left it (ec.f_2; Firestore is not served by
// Maven): one worker thread that runs the tasks put on it in order; a is enqueueAfterDelay.
package ec;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class f_2 {
    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor(runnable -> {
        Thread thread = new Thread(runnable, "FirestoreWorker");
        thread.setDaemon(true);
        return thread;
    });

    /** enqueueAfterDelay(timerId, delayMs, task): task runs on the queue's thread after delayMs. */
    public ScheduledFuture<?> a(e_2 timerId, long delayMs, Runnable task) {
        return executor.schedule(task, delayMs, TimeUnit.MILLISECONDS);
    }

    /** enqueue(task): runs task on the queue's thread after the tasks already queued. */
    public void b(Runnable task) {
        executor.execute(task);
    }

    public void shutdown() {
        executor.shutdown();
    }
}
