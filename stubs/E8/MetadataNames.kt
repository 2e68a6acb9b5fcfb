// Name the minifier left for media3's Metadata (package E8, c_2), as the copy of VorbisUtil's
// parseVorbisComments builds it from the entries it collected.
@file:Suppress("UNCHECKED_CAST")

package E8

import androidx.media3.common.Metadata

/** androidx.media3.common.Metadata */
typealias c_2 = Metadata

/** Metadata(entries) */
fun c_2(entries: List<*>): Metadata = Metadata(entries as List<Metadata.Entry>)
