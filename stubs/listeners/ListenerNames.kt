// media3's ListenerSet events under the names the minifier left (package listeners): ListenerEvent is
// an event delivered to each Player.Listener, IterationEndEvent runs after an iteration with the
// event flags the iteration collected (ListenerSet.IterationFinishedEvent), EventFlags wraps the
// FlagSet of that iteration.
package listeners

import androidx.media3.common.FlagSet
import androidx.media3.common.Player

interface ListenerEvent {
    fun deliver(listener: Player.Listener)
}

interface IterationEndEvent {
    fun afterIteration(listener: Player.Listener?, flags: EventFlags)
}

class EventFlags(@JvmField val flags: FlagSet) {
    /** The event at [index] of the flags. */
    fun flagAt(index: Int): Int = flags.get(index)
}
