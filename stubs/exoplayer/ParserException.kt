// media3's ParserException under the name the minified code left (exoplayer.ParserException).
package exoplayer

typealias ParserException = androidx.media3.common.ParserException
