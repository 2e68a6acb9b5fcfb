// media3 value types and Player.Listener under the names the minifier left (package media):
// FormatInfo is Format, TrackInfo is Tracks, PlaybackSettings is PlaybackParameters,
// PlayerEventListener is Player.Listener.
package media

import androidx.media3.common.Format
import androidx.media3.common.Player

typealias FormatInfo = Format
typealias TrackInfo = androidx.media3.common.Tracks
typealias PlaybackSettings = androidx.media3.common.PlaybackParameters
typealias PlayerEventListener = Player.Listener

/** The format's sample MIME type. */
val Format.mimeType: String? get() = sampleMimeType

/** Tells the listener the player's available commands changed. */
fun Player.Listener.onCommandsChanged(commands: Player.Commands) = onAvailableCommandsChanged(commands)
