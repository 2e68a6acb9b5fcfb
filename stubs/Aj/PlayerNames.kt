// Names the minifier left for media3's Player (package Aj), as the copy of media3-ui's track
// selection click uses them: on Player, U0 is isCommandAvailable, A1 getTrackSelectionParameters
// and M1 setTrackSelectionParameters. Each hands on to media3.
package Aj

import androidx.media3.common.Player
import androidx.media3.common.TrackSelectionParameters

/** Player.isCommandAvailable */
fun Player.U0(command: Int): Boolean = isCommandAvailable(command)

/** Player.getTrackSelectionParameters */
fun Player.A1(): TrackSelectionParameters = trackSelectionParameters

/** Player.setTrackSelectionParameters */
fun Player.M1(parameters: TrackSelectionParameters) {
    trackSelectionParameters = parameters
}
