// Stand-in for Firestore's local persistence internals (Firestore isn't served here and its in-memory
// stand-in keeps no local store), under the readable names the decompiled dispatcher
// (app.dispatch.DispatchRunnable kinds 23 to 25) gives them.
package scheduling

import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

/** The kinds of delayed work the local store schedules (Firestore's AsyncQueue.TimerId). */
enum class TaskType {
    INDEX_BACKFILL,
    GARBAGE_COLLECTION,
}

/** Runs the local store's work one task at a time on its own thread (Firestore's AsyncQueue). */
class TaskScheduler(
    private val executor: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor(),
) {
    /** Runs [task] after [delayMillis]; [type] names the work for whoever cancels or inspects it. */
    fun scheduleTask(type: TaskType, delayMillis: Long, task: Runnable): ScheduledFuture<*> =
        executor.schedule(task, delayMillis, TimeUnit.MILLISECONDS)

    fun shutdown() {
        executor.shutdown()
    }
}
