// CameraX's Threads and Logger merged under the name the minifier left (camutil.CamUtils).
package camutil

import androidx.camera.core.Logger
import androidx.camera.core.impl.utils.Threads

object CamUtils {
    /** Threads.checkMainThread(): throws unless called on the main thread. */
    @JvmStatic
    fun checkMainThread() = Threads.checkMainThread()

    /** Logger.e(tag, message) */
    @JvmStatic
    fun logMessage(tag: String, message: String) = Logger.e(tag, message)
}
