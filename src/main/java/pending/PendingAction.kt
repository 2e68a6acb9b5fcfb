package pending

/**
 * Work that waits until it is marked ready: [DispatchRunnable][app.dispatch.DispatchRunnable] kind 8
 * sets [isReady] and then calls [finish].
 */
interface PendingAction {
    var isReady: Boolean

    /** Completes the action once it is ready. */
    fun finish()
}
