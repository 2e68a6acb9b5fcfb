// Names the minifier left for media3's HLS playlist parsing (package U8), as the merged
// app.binding.LayoutBinding copies FilteringHlsPlaylistParserFactory: p_2(multivariant, previous)
// builds an HlsPlaylistParser (the no-argument one when there is no multivariant playlist), and q_2 is
// HlsPlaylistParserFactory under its minified members (a: createPlaylistParser(multivariant, previous),
// h: createPlaylistParser()), which it hands the library's members on to.
package U8

import androidx.media3.exoplayer.hls.playlist.HlsMediaPlaylist
import androidx.media3.exoplayer.hls.playlist.HlsMultivariantPlaylist
import androidx.media3.exoplayer.hls.playlist.HlsPlaylist
import androidx.media3.exoplayer.hls.playlist.HlsPlaylistParser
import androidx.media3.exoplayer.hls.playlist.HlsPlaylistParserFactory
import androidx.media3.exoplayer.upstream.ParsingLoadable

/** new HlsPlaylistParser(multivariant, previous), or new HlsPlaylistParser() without a multivariant playlist */
fun p_2(multivariant: HlsMultivariantPlaylist?, previous: HlsMediaPlaylist?): HlsPlaylistParser =
    if (multivariant == null) HlsPlaylistParser() else HlsPlaylistParser(multivariant, previous)

/** HlsPlaylistParserFactory under its minified members. */
interface q_2 : HlsPlaylistParserFactory {
    fun a(first: HlsMultivariantPlaylist?, second: HlsMediaPlaylist?): ParsingLoadable.Parser<*>

    fun h(): ParsingLoadable.Parser<*>

    @Suppress("UNCHECKED_CAST")
    override fun createPlaylistParser(): ParsingLoadable.Parser<HlsPlaylist> = h() as ParsingLoadable.Parser<HlsPlaylist>

    @Suppress("UNCHECKED_CAST")
    override fun createPlaylistParser(
        multivariantPlaylist: HlsMultivariantPlaylist,
        previousMediaPlaylist: HlsMediaPlaylist?,
    ): ParsingLoadable.Parser<HlsPlaylist> = a(multivariantPlaylist, previousMediaPlaylist) as ParsingLoadable.Parser<HlsPlaylist>
}
