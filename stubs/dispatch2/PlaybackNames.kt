// Roles of media3 objects in the shape the minifier left them beside the merged callback (package
// dispatch2): PlayerSession is an object that owns a player (its available commands are read),
// PlaybackDelta the offset and length a loaded period adds to the running sums.
package dispatch2

interface PlayerSession {
    val player: androidx.media3.common.Player
}

class PlaybackDelta(@JvmField val offset: Long, @JvmField val length: Long)
