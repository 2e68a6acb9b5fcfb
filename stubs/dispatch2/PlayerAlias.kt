// The player as the copy of media3-ui's track selection click names it after checking its commands
// (dispatch2.A_2): media3's Player.
package dispatch2

/** androidx.media3.common.Player */
typealias A_2 = androidx.media3.common.Player
