// media3's Player and the value types its listener is told about, under the names the minifier left
// (package player): PlayerListener is Player.Listener, PlayerHandle is Player, MediaDetails is
// MediaMetadata, DeviceDetails is DeviceInfo. PlayerHolder is the role of a media3 object that owns a
// player (the merged callback reads its player's metadata).
package player

typealias PlayerListener = androidx.media3.common.Player.Listener
typealias PlayerHandle = androidx.media3.common.Player
typealias MediaDetails = androidx.media3.common.MediaMetadata
typealias DeviceDetails = androidx.media3.common.DeviceInfo

interface PlayerHolder {
    val player: androidx.media3.common.Player
}
