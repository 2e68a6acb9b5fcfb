// media3's ListenerSet.Event under the name the minifier left (playerevents.PlayerEvent): one event
// handed to each listener of a listener set (or to a builder being filled), as the merged callbacks
// take it: any argument, nullable.
package playerevents

interface PlayerEvent {
    fun invoke(arg: Any?)
}
