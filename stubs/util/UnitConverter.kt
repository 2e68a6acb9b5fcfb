// Stands in for CameraX's logger (androidx.camera.core.Logger) under the name the decompiler gave it
// where the animator listener merged with ScreenFlashView's logs its animation end: debug(tag, message)
// is Logger.d, which hands on to android.util.Log when debug logging is on for the tag.
package util

import androidx.camera.core.Logger

object UnitConverter {
    @JvmStatic
    fun debug(tag: String, message: String) {
        Logger.d(tag, message)
    }
}
