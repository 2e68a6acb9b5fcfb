/*
 * Logs failed image loads together with their exception, and prints a line when an image is ready.
 * It never changes how the load proceeds.
 */
package app.ui.callbacks2

import android.graphics.drawable.Drawable
import android.util.Log
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException as LoadFailedException
import com.bumptech.glide.request.RequestListener as ImageRequestListener
import com.bumptech.glide.request.target.Target as ImageTarget

/** Image request listener that only logs the load results. */
class ImageLoadLogger : ImageRequestListener<Drawable> {
    override fun onLoadFailed(
        e: LoadFailedException?,
        model: Any?,
        target: ImageTarget<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        Log.e("GlideError", "Failed to load image", e)
        // Returning false lets Glide carry on with its normal failure handling, such as showing an
        // error placeholder on the target.
        return false
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: ImageTarget<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        println("GLIDE READYT")
        // This also returns false, so Glide still sets the loaded resource on the target.
        return false
    }
}
