// Readable name the decompiled Compose code gives to Coil's ImageRequest.Builder (package
// imagerequest): the code sets the image's data as a field, then prepare() hands it to the builder
// before the other options are chained.
package imagerequest

import android.content.Context
import coil.request.ImageRequest

class ImageRequestBuilder(context: Context) {
    private val builder = ImageRequest.Builder(context)

    /** What to load (a URL string, Uri, File, resource id...). */
    var data: Any? = null

    /** ImageRequest.Builder.data(data) with the data set on [data]. */
    fun prepare(): ImageRequestBuilder {
        builder.data(data)
        return this
    }

    /** ImageRequest.Builder.placeholder(drawableResId) */
    fun placeholder(drawableResId: Int): ImageRequestBuilder {
        builder.placeholder(drawableResId)
        return this
    }

    /** ImageRequest.Builder.error(drawableResId) */
    fun error(drawableResId: Int): ImageRequestBuilder {
        builder.error(drawableResId)
        return this
    }

    /** ImageRequest.Builder.crossfade(enable) */
    fun crossfade(enable: Boolean): ImageRequestBuilder {
        builder.crossfade(enable)
        return this
    }

    /** ImageRequest.Builder.build(), with [data] handed on even when prepare() wasn't called. */
    fun build(): ImageRequest {
        builder.data(data)
        return builder.build()
    }
}
