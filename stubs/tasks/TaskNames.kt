// Play services tasks under the names the minifier left (package tasks): PendingTask is Task;
// TaskCompleter completes a task (TaskCompletionSource) with a result.
package tasks

import com.google.android.gms.tasks.TaskCompletionSource

typealias PendingTask = com.google.android.gms.tasks.Task<Any?>

class TaskCompleter(@JvmField val source: TaskCompletionSource<Any?> = TaskCompletionSource()) {
    /** Completes the task with [result]. */
    fun complete(result: Any?) {
        source.trySetResult(result)
    }

    val task: PendingTask get() = source.task
}
