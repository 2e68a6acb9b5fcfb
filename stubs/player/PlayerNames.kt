// The role of a media3 object that owns a player, under the name the minifier left (package player):
// the merged callback reads its player's metadata.
package player

interface PlayerHolder {
    val player: androidx.media3.common.Player
}
