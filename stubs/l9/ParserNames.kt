// media3's ParsingLoadable.Parser under the name the minifier left (l9.K_2), for the HLS playlist
// parser factory app.binding.LayoutBinding copies.
package l9

/** androidx.media3.exoplayer.upstream.ParsingLoadable.Parser (of any result) */
typealias K_2 = androidx.media3.exoplayer.upstream.ParsingLoadable.Parser<*>
