// A CameraX role as the copy of one of its pending-value dispatches in app.core.MultiHandler uses it
// (package D, names the decompiler gave it): a holder of a value waiting to be applied, its current
// value, and the refresh that applies a changed one. The library keeps the class behind it private.
package D

import java.util.concurrent.atomic.AtomicReference

interface PendingValueHolder {
    /** The value waiting to be applied (null: none); also the lock the dispatch takes. */
    val pendingValue: AtomicReference<Any?>

    /** The value now applied. */
    fun currentValue(): Int?

    /** Applies the pending value. */
    fun refresh()
}
