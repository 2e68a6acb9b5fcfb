// media3's Player under the name the minifier left (app.engine.PlayerEngine), with its track
// selection parameters read and written under the made-up names.
package app.engine

import androidx.media3.common.Player
import androidx.media3.common.TrackSelectionParameters

typealias PlayerEngine = Player

fun Player.getTrackParams(): TrackSelectionParameters = trackSelectionParameters

fun Player.setTrackParams(params: TrackSelectionParameters) {
    trackSelectionParameters = params
}
