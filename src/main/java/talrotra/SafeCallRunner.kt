package talrotra

import app.sync.BackendFacade
import unnamed.LogFormatter
import kotlin.coroutines.cancellation.CancellationException

/**
 * Runs the source's fetch and turns any non-cancellation exception it throws into an error response.
 */
class SafeCallRunner(val source: BackendFacade) {
    /**
     * Any Exception from the fetch other than cancellation becomes an error response, otherwise the result passes through.
     */
    suspend fun runSafely() =
        try {
            source.fetch()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            LogFormatter.toErrorResponse(e, e)
        }
}
