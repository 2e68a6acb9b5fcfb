// Foundation's drag gesture node under the names the minifier left (l0.u0_2 the node, whose channel x
// takes its drag events; v0_2 the drag events' holder; u2_2 the scrollable state it drives). The
// library keeps them internal, so here is their role only: app.calendar.CaptureLambda kind 24 sends a
// drag's stop with its velocity through the channel.
package l0

import androidx.compose.foundation.gestures.ScrollableState
import kotlinx.coroutines.channels.Channel

class u0_2 {
    /** The node's drag events, while a drag is followed (null otherwise). */
    @JvmField
    var x: DragEvents? = null
}

/** A channel of drag events: f sends one without waiting. */
class DragEvents(@JvmField val channel: Channel<Any> = Channel(Channel.UNLIMITED)) {
    fun f(event: Any): Any = channel.trySend(event)
}

/** The drag events' holder: a the velocity of a drag stopped at rest (packed, zero). */
object v0_2 {
    @JvmField
    val a: Long = 0L
}

typealias u2_2 = ScrollableState
