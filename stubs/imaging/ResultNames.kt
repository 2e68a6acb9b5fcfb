// CameraX's image results under the names the minifier left (package imaging): a captured image and
// the handle of one are ImageProxy; a value a capture completes with, a pending callback that fires
// once, and a dispatcher of result items.
package imaging

typealias CapturedImage = androidx.camera.core.ImageProxy
typealias ImageHandle = androidx.camera.core.ImageProxy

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
