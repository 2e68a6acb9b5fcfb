// media3's DefaultTrackSelector.ImageTrackInfo (private in the library) under the name the minifier left
// (q4.e_2): one image track of a renderer's track group, with its format and whether the renderer
// supports it (as the library decides it, with exceeding capabilities not allowed) and the selector's
// parameters it was built for.
package q4

import androidx.media3.common.C
import androidx.media3.common.Format
import androidx.media3.common.TrackGroup
import androidx.media3.exoplayer.RendererCapabilities
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector

class e_2(
    val rendererIndex: Int,
    val trackGroup: TrackGroup,
    val trackIndex: Int,
    val parameters: DefaultTrackSelector.Parameters,
    val trackSupport: Int,
) {
    val format: Format get() = trackGroup.getFormat(trackIndex)

    /** The renderer handles the track's format (C.FORMAT_HANDLED). */
    val isWithinRendererCapabilities: Boolean
        get() = RendererCapabilities.getFormatSupport(trackSupport) == C.FORMAT_HANDLED
}
