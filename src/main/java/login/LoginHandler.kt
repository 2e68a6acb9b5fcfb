package login

/**
 * The deferred login step that [DispatchRunnable][app.dispatch.DispatchRunnable] kind 12 runs under
 * the crash guard.
 */
interface LoginHandler {
    fun performLogin()
}
