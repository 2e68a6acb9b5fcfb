// CameraX's image-capture pipeline (TakePictureManager, RequestWithCallback, TakePictureRequest) in the
// shape the minifier left it (package pipeline), as ActionTask kinds 12 to 18 use it; the library keeps
// these members package-private. A capture's callbacks hold its request; the request knows whether it
// was aborted, the state whose completion marks the capture done, and the callback its results go to
// (on that callback's executor).
package pipeline

import android.graphics.Bitmap
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import java.util.concurrent.Executor
import java.util.concurrent.Future

interface CaptureCallbacks {
    val request: CaptureRequestState
}

interface CaptureRequestState {
    val aborted: Boolean
    val captureState: CaptureState
    val resultCallback: CallbackDispatcher

    /** Marks the image captured (the final result may follow). */
    fun markCaptured()
}

/** The capture's state; [completion] is done once the image was captured. */
interface CaptureState {
    val completion: Future<*>
}

/** The app's capture callback and the executor it runs on. */
interface CallbackDispatcher {
    val executor: Executor
    val callback: CaptureResultCallback?
}

interface CaptureResultCallback {
    fun onImage(image: ImageProxy)
    fun onFailure(error: ImageCaptureException)
    fun onPostviewBitmap(bitmap: Bitmap)
}

/** A capture request waiting in the queue. */
interface CaptureRequestTracker

interface RequestQueue {
    val pendingRequests: MutableList<CaptureRequestTracker>
}

/**
 * Hands one result to a capture callback on its executor: kind 1 a captured image, kind 2 the
 * postview bitmap. With no callback the image is closed.
 */
class ImageTask(
    @JvmField val target: CallbackDispatcher,
    @JvmField val value: Any?,
    @JvmField val kind: Int
) : Runnable {
    override fun run() {
        val callback = target.callback
        when (kind) {
            1 -> if (callback != null) callback.onImage(value as ImageProxy) else (value as AutoCloseable).close()
            else -> callback?.onPostviewBitmap(value as Bitmap)
        }
    }
}
