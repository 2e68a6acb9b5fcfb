// The name the minifier left for Coil's ImageRequest.Builder (package w6), built the way the minified
// calls use it: the data is set through the field c, then the options are chained (h placeholder,
// e error, f fallback, c crossfade) and b() builds the request with that data.
package w6

import android.content.Context
import coil.request.ImageRequest

class h_2(context: Context) {
    private val builder = ImageRequest.Builder(context)
    private var errorResId = 0

    /** What to load (a URL string, Uri, File, drawable resource id...): ImageRequest.Builder.data. */
    @JvmField
    var c: Any? = null

    /** ImageRequest.Builder.crossfade(enable) */
    fun c(enable: Boolean): h_2 {
        builder.crossfade(enable)
        return this
    }

    /** ImageRequest.Builder.placeholder(drawableResId) */
    fun h(drawableResId: Int): h_2 {
        builder.placeholder(drawableResId)
        return this
    }

    /** ImageRequest.Builder.error(drawableResId) */
    fun e(drawableResId: Int): h_2 {
        errorResId = drawableResId
        builder.error(drawableResId)
        return this
    }

    /**
     * ImageRequest.Builder.fallback with the error drawable set before (the calls always set the
     * same drawable as placeholder and error first); nothing when none was set.
     */
    fun f(): h_2 {
        if (errorResId != 0) builder.fallback(errorResId)
        return this
    }

    /** ImageRequest.Builder.data(c).build() */
    fun b(): ImageRequest = builder.data(c).build()
}
