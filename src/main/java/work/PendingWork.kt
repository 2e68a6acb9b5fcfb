package work

/** Work buffered until it is flushed (kind 19 of [app.dispatch.DispatchRunnable]). */
interface PendingWork {
    /** Runs or sends everything buffered so far. */
    fun flushPending()
}
