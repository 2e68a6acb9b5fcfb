package app.ui.requests

/**
 * Told about a request's turn the user chose after it failed (the account data's error alert in
 * ResponseObserver): [onRequest] gets true when the user retries, false when the user gives up.
 */
interface RequestHandler {
    fun onRequest(retry: Boolean)
}
