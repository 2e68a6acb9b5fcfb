// The name the minifier left for Coil's ImageRequest.Builder (package w6), built the way the minified
// calls use it: the data is set through the field c, then the options are chained (h placeholder,
// e error, f fallback, c crossfade) and b() builds the request with that data. Each step hands on to
// app.image.ImageRequestBuilder (the readable name of the same builder).
package w6

import android.content.Context
import app.image.ImageRequestBuilder
import coil.request.ImageRequest

class h_2(context: Context) {
    private val builder = ImageRequestBuilder(context)
    private var errorResId = 0

    /** What to load (a URL string, Uri, File, drawable resource id...): ImageRequestBuilder.data. */
    var c: Any?
        get() = builder.data
        set(value) {
            builder.data = value
        }

    /** crossfade(enable) */
    fun c(enable: Boolean): h_2 = apply { builder.crossfade(enable) }

    /** placeholder(drawableResId) */
    fun h(drawableResId: Int): h_2 = apply { builder.placeholder(drawableResId) }

    /** error(drawableResId) */
    fun e(drawableResId: Int): h_2 = apply {
        errorResId = drawableResId
        builder.error(drawableResId)
    }

    /**
     * fallback with the error drawable set before (the calls always set the same drawable as
     * placeholder and error first); nothing when none was set.
     */
    fun f(): h_2 = apply {
        if (errorResId != 0) builder.fallback(errorResId)
    }

    /** build(), with the data handed on. */
    fun b(): ImageRequest = builder.build()
}
