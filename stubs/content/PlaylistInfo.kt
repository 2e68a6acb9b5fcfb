// media3's MediaMetadata of a playlist under the name the minifier left (content.PlaylistInfo).
package content

typealias PlaylistInfo = androidx.media3.common.MediaMetadata
