// Play services' SuccessContinuation in the shape the minifier left it (app.callbacks2.TaskMapper,
// TaskFunction): a task's result in, the next task out.
package app.callbacks2

import com.google.android.gms.tasks.Task

interface TaskMapper {
    fun apply(input: Any?): Task<Any?>
}

fun interface TaskFunction : (Any?) -> Any? {
    fun then(input: Any?): Task<Any?>

    override fun invoke(input: Any?): Any? = then(input)
}
