// The Play services task completer the minifier left (package tasks): TaskCompleter completes a task
// (TaskCompletionSource) with a result.
package tasks

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource

class TaskCompleter(@JvmField val source: TaskCompletionSource<Any?> = TaskCompletionSource()) {
    /** Completes the task with [result]. */
    fun complete(result: Any?) {
        source.trySetResult(result)
    }

    val task: Task<Any?> get() = source.task
}
