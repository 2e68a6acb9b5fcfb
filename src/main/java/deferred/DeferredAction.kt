package deferred

/** An action posted to run later (kind 17 of [app.dispatch.DispatchRunnable]). */
fun interface DeferredAction {
    fun execute()
}
