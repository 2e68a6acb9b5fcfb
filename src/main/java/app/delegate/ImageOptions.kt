package app.delegate

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

/** Glide request options the image rows share. */
object ImageOptions {
    /** Keeps both the original and the resized image in the disk cache. */
    @JvmField
    val cacheOption: RequestOptions = RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)

    /** Round avatars (a circle crop), as the member and profile pictures load. */
    @JvmStatic
    fun profileOptions(): RequestOptions = RequestOptions.circleCropTransform()
}
