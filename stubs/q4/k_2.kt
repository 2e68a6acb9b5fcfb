// media3's DefaultTrackSelector.TrackInfo.Factory (protected in the library) under the name the minifier
// left (q4.k_2): b builds the track infos of one track group of a renderer, one for each track, from the
// renderer's support flags (app.paywall2.DispatchingCallback copies the image-track factory).
package q4

import androidx.media3.common.TrackGroup
import com.google.common.collect.ImmutableList

interface k_2 {
    fun b(rendererIndex: Int, trackGroup: TrackGroup, formatSupport: IntArray): ImmutableList<Any>
}
