// The upload steps TaskRunner kinds 3 and 4 run (package app.upload): a task whose result goes to
// its callback while a permit is held, and work run later.
package app.upload

import java.util.concurrent.Semaphore

/** A result delivered from [source] to [callback] (when there is one) under one of [permits]. */
interface UploadTask {
    val permits: Semaphore
    val callback: UploadCallback?
    val source: ResultSource
}

/** Receives a result. */
interface UploadCallback {
    fun onResult(result: Any?)
}

/** Where the current result is read. */
interface ResultSource {
    fun current(): Any?
}

/** Work that runs when executed. */
interface PendingWork {
    fun execute()
}
