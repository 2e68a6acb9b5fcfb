// EmojiCompat's font-request metadata loader (FontRequestEmojiCompatConfig.FontRequestMetadataLoader,
// private in emoji2) as the decompiled dispatcher reaches it (package emoji): it fetches the emoji font
// from a font provider, builds its typeface, reads its emoji metadata
// (app.dispatch.DispatchRunnable kind 26) and reports the result to its callback.
package emoji

import android.content.Context
import android.graphics.Typeface
import android.net.Uri
import androidx.core.provider.FontRequest
import androidx.core.provider.FontsContractCompat

/** One font the provider returned; [statusCode] is its result code (0 is OK, 2 wrong certificates). */
class FontResult(@JvmField val info: FontsContractCompat.FontInfo) {
    val statusCode: Int
        get() = info.resultCode

    val uri: Uri
        get() = info.uri
}

/** The emoji font's typeface with its emoji metadata (an emoji2 MetadataList). */
class LoadedMetadata(@JvmField val typeface: Typeface, @JvmField val metadata: Any)

/** Told once whether the emoji font loaded. */
interface MetadataCallback {
    fun onSuccess(data: LoadedMetadata)

    fun onError(error: Throwable)
}

class FontRequestLoader(@JvmField val context: Context, private val request: FontRequest) {
    /** Guards [callback]. */
    @JvmField
    val lock = Any()

    /** Who hears the result; null once the load finished. */
    @JvmField
    var callback: MetadataCallback? = null

    /** Asks the font provider for the emoji font; throws when the request itself fails. */
    fun loadFontInfo(): FontResult {
        val result = FontsContractCompat.fetchFonts(context, null, request)
        if (result.statusCode != FontsContractCompat.FontFamilyResult.STATUS_OK) {
            throw RuntimeException("fetchFonts failed (${result.statusCode})")
        }
        val fonts = result.fonts
        if (fonts.isEmpty()) {
            throw RuntimeException("fetchFonts failed (empty result)")
        }
        return FontResult(fonts[0])
    }

    /** Ends the load: the callback is released so a later result reaches nobody. */
    fun finish() {
        synchronized(lock) {
            callback = null
        }
    }
}
