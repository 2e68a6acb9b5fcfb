package imagecache

import android.graphics.Bitmap

/**
 * The picture the team chat last opened full screen (DispatchLambda kind 10). The bitmap is kept
 * here rather than in the intent, which carries only its URL and size, so the viewer can show it
 * without decoding it again.
 */
object BitmapStore {

    @Volatile
    @JvmStatic
    var current: Bitmap? = null
        private set

    @JvmStatic
    fun put(bitmap: Bitmap) {
        current = bitmap
    }
}
