package app.ui.callbacks2

import android.graphics.drawable.Drawable
import android.util.Log
import imageengine.LoadFailedException
import imageloading.ImageRequestListener
import imagetarget.ImageTarget

/** Image request listener that only logs the load results. */
class ImageLoadLogger : ImageRequestListener<Drawable> {
    override fun loadFailed(
        e: LoadFailedException?,
        target: ImageTarget<Drawable>
    ): Boolean {
        // e may be null, and Log.e accepts a null throwable.
        Log.e("GlideError", "Failed to load image", e)
        return false
    }

    override fun resourceReady(
        dataSource: Int,
        resource: Drawable?,
        model: Any
    ): Boolean {
        // println writes to System.out, which Android routes to logcat.
        println("GLIDE READYT")
        return false
    }
}
