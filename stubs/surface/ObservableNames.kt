// CameraX's LiveDataObservable, its observer adapter and result, the completer a result is set on,
// and DeferrableSurface, in the shape the minifier left them (package surface); the library keeps
// these members private. An observer adapter passes values on while active; a managed surface
// counts the surfaces in use and logs when one terminates.
package surface

import androidx.lifecycle.Observer
import java.util.concurrent.Future
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

/** The observer a LiveData observable registers: [delegate] gets values while [active]. */
interface ActiveObserver : Observer<Any?> {
    val active: AtomicBoolean
    val delegate: ValueObserver
}

interface ValueObserver {
    fun onNewValue(value: Any?)
}

/** A result holding [value]. */
interface ValueWrapper {
    val value: Any?
}

/** Sets a result. */
interface ResultSetter {
    fun setResult(result: Any?)
}

interface ManagedSurface {
    /** Done once the surface is terminated. */
    val terminationFuture: Future<*>
    val lock: Any
    val closed: Boolean
    val useCount: Int

    fun logCounts(usedCount: Int, totalCount: Int, message: String)

    companion object {
        /** Surfaces in use and surfaces made, across the process. */
        val usedCount = AtomicInteger()
        val totalCount = AtomicInteger()
    }
}
