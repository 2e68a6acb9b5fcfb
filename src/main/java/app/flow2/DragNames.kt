// The drag and scroll pieces DispatchLambda kinds 0 and 1 read (package app.flow2), in the shape the
// minifier left foundation's draggable and scrollable internals: a drag event's packed delta, the
// drag's direction settings, a delta callback, a scroll's orientation and the scroll dispatcher a
// drag hands its delta to. Plain stand-ins: the library keeps these classes internal.
package app.flow2

import androidx.compose.foundation.gestures.Orientation

/** A drag event: [offset] is the packed Offset the pointer moved by. */
class ChartLaunchEffect(val offset: Long)

/** How a drag reads its deltas: along [orientation], negated when [reverseDirection]. */
class DragState(val orientation: Orientation, val reverseDirection: Boolean)

/** Takes a drag's delta along its axis. */
class DeltaCallback(val onDelta: (Float) -> Unit)

/** A scrollable's axis. */
class ScrollConfig(val orientation: Orientation)

/** Hands a scroll delta (packed Offset) from [source] on to a scrollable. */
fun interface ScrollDispatcher {
    fun dispatchScroll(source: Int, delta: Long)
}
