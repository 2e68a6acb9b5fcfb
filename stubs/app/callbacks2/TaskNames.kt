// Play services' SuccessContinuation in the shape the minifier left it (app.callbacks2.TaskMapper,
// TaskFunction): a task's result in, the next task out.
package app.callbacks2

import tasks.PendingTask

interface TaskMapper {
    fun apply(input: Any?): PendingTask
}

fun interface TaskFunction : (Any?) -> Any? {
    fun then(input: Any?): PendingTask

    override fun invoke(input: Any?): Any? = then(input)
}
