// CameraX's image results under the names the minifier left (package imaging): a value a capture
// completes with, a pending callback that fires once, and a dispatcher of result items.
package imaging

/** A value a capture completes with. */
interface CaptureValue

/** A callback waiting to run. */
interface PendingCallback {
    fun fire()
}

/** An item of a result. */
interface ResultItem

/** Hands result items to their receiver. */
interface ResultDispatcher {
    fun deliver(item: ResultItem)
}
