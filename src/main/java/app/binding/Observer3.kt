package app.binding

import android.net.Uri
import androidx.media3.common.StreamKey
import androidx.media3.exoplayer.hls.playlist.HlsPlaylist
import androidx.media3.exoplayer.offline.FilteringManifestParser
import androidx.media3.exoplayer.upstream.ParsingLoadable
import java.io.InputStream

/**
 * A pair of values that `LayoutBinding` hands back: the retry tag and error of a failed request,
 * or a parser with the stream keys it is to keep. As the latter it is media3's filtering manifest
 * parser of HLS playlists: [parse] hands on to FilteringManifestParser(first, second).
 */
class Observer3(
    val first: Any?,
    val second: Any?
) : ParsingLoadable.Parser<Any> {

    @Suppress("UNCHECKED_CAST")
    override fun parse(uri: Uri, inputStream: InputStream): Any =
        FilteringManifestParser(
            first as ParsingLoadable.Parser<out HlsPlaylist>,
            second as List<StreamKey>?,
        ).parse(uri, inputStream)
}
