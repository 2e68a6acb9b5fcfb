package sync

/** Works off the queued sync jobs when [DispatchRunnable][app.dispatch.DispatchRunnable] kind 13 runs. */
interface SyncWorker {
    fun processQueue()
}
