// Name the minifier left for media3's VorbisComment (package M8, a_2), built as (key, value).
package M8

/** androidx.media3.extractor.metadata.vorbis.VorbisComment */
typealias a_2 = androidx.media3.extractor.metadata.vorbis.VorbisComment
