// Foundation's scrollable node under the names the minifier left (app.flow2.E_2 the node with its
// reverse-direction flag t and scrolling logic s; C1_2 the scroll scope its animation scrolls through,
// a its logic with the scope k; W_2 the drag-stopped event with its packed velocity). The library keeps
// these internal, so here is their role only, on the public ScrollScope: app.calendar.CaptureLambda
// kind 23 (one frame of an animated scroll) and kind 24 (a drag's end) use them.
package app.flow2

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.ui.geometry.Offset

class E_2(@JvmField val t: Boolean, @JvmField val s: ScrollLogic)

/** The scrolling logic of a node scrolling along [orientation], reversed when [reverse]. */
class ScrollLogic(private val orientation: Orientation, private val reverse: Boolean) {
    /** The offset reversed when the node is. */
    fun e(offset: Offset): Offset = if (reverse) offset * -1f else offset

    /** A delta along the orientation as an offset. */
    fun h(delta: Float): Offset = if (orientation == Orientation.Horizontal) Offset(delta, 0f) else Offset(0f, delta)

    /** An offset's part along the orientation. */
    fun g(offset: Offset): Float = if (orientation == Orientation.Horizontal) offset.x else offset.y
}

class C1_2(@JvmField val a: ScopeLogic)

/** Scrolls the scope [k] by offsets along [orientation]. */
class ScopeLogic(@JvmField val k: ScrollScope, private val orientation: Orientation) {
    /** Scrolls [scope] by [offset] (from [source]) and gives back the offset it consumed. */
    fun c(scope: ScrollScope, offset: Offset, source: Int): Offset {
        val horizontal = orientation == Orientation.Horizontal
        val consumed = scope.scrollBy(if (horizontal) offset.x else offset.y)
        return if (horizontal) Offset(consumed, 0f) else Offset(0f, consumed)
    }
}

/** A drag that stopped with the packed velocity [a]. */
class W_2(@JvmField val a: Long)
