// AndroidX concurrent-futures' CallbackToFutureAdapter.Resolver and Completer (concurrent-futures is
// not on the class path) in the shape the minifier left them (package futures): a resolver is given
// the completer of a future and returns a description of it; the completer sets the future's value,
// failure or cancellation once.
package futures

interface FutureResolver {
    fun attachCompleter(completer: FutureCompleter?): Any
}

class FutureCompleter {
    @Volatile private var done = false
    private var value: Any? = null
    private var failure: Throwable? = null
    private val listeners = ArrayList<(Any?, Throwable?) -> Unit>()

    /** Completes with [result]; false when already completed. */
    @Synchronized
    fun set(result: Any?): Boolean {
        if (done) return false
        value = result
        done = true
        listeners.forEach { it(result, null) }
        return true
    }

    /** Completes with [error]; false when already completed. */
    @Synchronized
    fun setException(error: Throwable): Boolean {
        if (done) return false
        failure = error
        done = true
        listeners.forEach { it(null, error) }
        return true
    }

    /** Runs [listener] with the outcome once there is one (at once when already completed). */
    @Synchronized
    fun addListener(listener: (Any?, Throwable?) -> Unit) {
        if (done) listener(value, failure) else listeners.add(listener)
    }
}
