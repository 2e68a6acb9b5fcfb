// media3's Player under the name the minifier left (app.playback.PlayerBase); supportsCommand is
// isCommandAvailable.
package app.playback

import androidx.media3.common.Player

typealias PlayerBase = Player

fun Player.supportsCommand(command: Int): Boolean = isCommandAvailable(command)
