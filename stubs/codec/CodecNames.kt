// media3's MediaCodecInfo and MediaCodecUtil under the names the minifier left (package codec):
// CodecLookup hands on to MediaCodecUtil, ScoreFunction is the role of MediaCodecUtil's (private)
// ScoreProvider that ranks decoders for a format.
package codec

import androidx.media3.common.Format
import androidx.media3.exoplayer.mediacodec.MediaCodecInfo
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil

interface ScoreFunction {
    fun score(candidate: Any?): Int
}

object CodecLookup {
    /** The MIME type of a codec that can also decode [format] (Dolby Vision's base layer), or null. */
    @JvmStatic
    fun alternativeMimeType(format: Format): String? = MediaCodecUtil.getAlternativeCodecMimeType(format)
}

/**
 * Whether the decoder supports [format]; with [strict] false a failed capability query counts as
 * unsupported instead of throwing.
 */
fun MediaCodecInfo.isFormatSupported(format: Format, strict: Boolean): Boolean =
    try {
        isFormatSupported(format)
    } catch (e: MediaCodecUtil.DecoderQueryException) {
        if (strict) throw IllegalStateException(e) else false
    }

/** Whether the decoder can decode [format] at all (ignoring size and rate limits). */
fun MediaCodecInfo.isCompatible(format: Format): Boolean = isFormatFunctionallySupported(format)
