package talrotra

import app.sync.BackendFacade
import unnamed.LogFormatter

/**
 * Runs the source's fetch and turns any exception it throws into an error response.
 */
class SafeCallRunner(val source: BackendFacade) {
    /**
     * Any Exception from the fetch becomes an error response, otherwise the result passes through.
     */
    suspend fun runSafely() =
        try {
            source.fetch()
        } catch (e: Exception) {
            LogFormatter.toErrorResponse(e, e)
        }
}
