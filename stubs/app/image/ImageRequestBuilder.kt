// Readable name the decompiled Compose code of the week screens gives to Coil's ImageRequest.Builder
// (package app.image): the data is set as a field or with model(), the options are chained, build()
// hands the data on.
package app.image

import android.content.Context
import coil.request.ImageRequest
import coil.size.Scale

class ImageRequestBuilder(context: Context) {
    private val builder = ImageRequest.Builder(context)

    /** What to load (a URL string, Uri, File, drawable resource id...). */
    var data: Any? = null

    /** ImageRequest.Builder.data(model), kept in [data]. */
    fun model(model: Any?): ImageRequestBuilder {
        data = model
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

    /** ImageRequest.Builder.fallback(drawableResId) */
    fun fallback(drawableResId: Int): ImageRequestBuilder {
        builder.fallback(drawableResId)
        return this
    }

    /** ImageRequest.Builder.crossfade(enable) */
    fun crossfade(enable: Boolean): ImageRequestBuilder {
        builder.crossfade(enable)
        return this
    }

    /**
     * The options the compiled builder call fills in for the parameters the code left at their
     * defaults: the image loader's defaults (nothing set here) and the data set so far.
     */
    fun applyDefaults(): ImageRequestBuilder {
        builder.data(data)
        return this
    }

    /** The data set on [data] handed to the builder before the other options are chained. */
    fun prepare(): ImageRequestBuilder = applyDefaults()

    /** ImageRequest.Builder.scale(scale) */
    fun scale(scale: Scale): ImageRequestBuilder {
        builder.scale(scale)
        return this
    }

    /** ImageRequest.Builder.memoryCacheKey(key) */
    fun memoryCacheKey(key: String?): ImageRequestBuilder {
        builder.memoryCacheKey(key)
        return this
    }

    /** ImageRequest.Builder.build(), with [data] handed on. */
    fun build(): ImageRequest {
        builder.data(data)
        return builder.build()
    }
}
