package imageload

import android.widget.ImageView
import com.bumptech.glide.RequestManager

/** Loads a bundled image by its resource id through Glide. */
object ImageLoadUtils {
    @JvmStatic
    fun glideLoadImage(resourceId: Int, glide: RequestManager, view: ImageView) {
        glide.load(resourceId).centerCrop().into(view)
    }
}
