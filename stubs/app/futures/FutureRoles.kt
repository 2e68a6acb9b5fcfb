// A future's completion hook in the shape the minifier left it (package app.futures): an
// attachable is given the task to complete and returns a description of itself.
package app.futures

interface CompletionAttachable {
    fun attachCompleteListener(task: ProgressTask): Any
}

class ProgressTask {
    @Volatile var isComplete = false
        private set
    private val callbacks = ArrayList<Runnable>()

    @Synchronized
    fun complete() {
        if (isComplete) return
        isComplete = true
        callbacks.forEach { it.run() }
        callbacks.clear()
    }

    @Synchronized
    fun whenComplete(callback: Runnable) {
        if (isComplete) callback.run() else callbacks.add(callback)
    }
}
