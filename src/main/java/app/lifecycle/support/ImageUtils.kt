/*
 * Standalone image-loading helpers and constants that share no state, so they can be used in any
 * order.
 */
package app.lifecycle.support

import android.content.ContentResolver
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.MimeTypeMap
import coil.size.Dimension as AlphaModifiers
import java.io.Closeable
import okhttp3.Headers
import coil.size.Dimension.Pixels as FixedSize
import coil.size.Scale as SizeMode

/**
 * Runtime exceptions from close() are rethrown; only other exceptions are swallowed.
 */
fun Closeable.closeQuietly() {
    try {
        close()
    } catch (rethrown: RuntimeException) {
        throw rethrown
    } catch (_: Exception) {
        // Ignored.
    }
}
val SUPPORTED_CONFIGS =
    arrayOf(Bitmap.Config.ARGB_8888, Bitmap.Config.RGBA_F16)
val HARDWARE_CONFIG = Bitmap.Config.HARDWARE

val EMPTY_HEADERS = Headers.Builder().build()

val Uri.isAndroidAsset: Boolean
    get() = scheme == ContentResolver.SCHEME_FILE && pathSegments.firstOrNull() == "android_asset"

fun MimeTypeMap.getMimeType(url: String?): String? {
    if (url.isNullOrBlank()) return null

    // Ignore the hash and query portions of the url.
    val filename = url
        .substringBefore('#')
        .substringBefore('?')

    // Return the file's mime type.
    val extension = filename
        .substringAfterLast('/')
        .substringAfterLast('.', missingDelimiterValue = "")
    // For img/cat.png?v=2#top the query and hash are cut first, leaving the extension png; a name
    // without a dot passes an empty extension.
    return getMimeTypeFromExtension(extension)
}
/**
 * Fixed pixel sizes return their value; otherwise FILL maps to Int.MIN_VALUE and FIT to
 * Int.MAX_VALUE.
 */
fun AlphaModifiers.getDimension(mode: SizeMode) = when (this) {
    is FixedSize -> px
    else -> when (mode) {
        SizeMode.FILL -> Int.MIN_VALUE
        SizeMode.FIT -> Int.MAX_VALUE
    }
}
