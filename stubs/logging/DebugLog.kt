// Stands in for CameraX's Logger (androidx.camera.core.Logger, restricted to the library) as the
// minifier left it (package logging: DebugLog): debug messages written to android.util.Log.
package logging

import android.util.Log

object DebugLog {
    /** Logger.d(tag, message) */
    @JvmStatic
    fun debug(tag: String, message: String) {
        Log.d(tag, message)
    }
}
