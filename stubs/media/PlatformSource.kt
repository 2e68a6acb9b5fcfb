// The name the decompiled FLAC block-size reader (com.bumptech.glide's resolveBufferSize) gives
// media3's ParsableByteArray (package media: PlatformSource).
package media

/** androidx.media3.common.util.ParsableByteArray */
typealias PlatformSource = androidx.media3.common.util.ParsableByteArray
