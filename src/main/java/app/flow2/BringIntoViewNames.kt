// Compose's bring-into-view bookkeeping as ViewAction kind 9 runs it (package app.flow2): the
// queued requests of a scrollable container, whether a rectangle fits its viewport, the focused
// child it follows, and the scroll delta still needed, which goes to the scroll animation's holder.
package app.flow2

import android.graphics.RectF
import app.holder.TaggedHolder

interface BringIntoViewRequest {
    /** The queued requests (a holder of a MutableVector). */
    val requests: TaggedHolder
    val viewportSize: Long
    var trackingFocusedChild: Boolean
    fun isFullyVisible(viewportSize: Long, bounds: RectF): Boolean
    fun focusedChildBounds(): RectF?

    /** The scroll still needed to bring the remaining requests into view under [spec]. */
    fun scrollDelta(spec: Any): Float

    companion object {
        @JvmStatic
        fun computeScrollDelta(request: BringIntoViewRequest, spec: Any): Float = request.scrollDelta(spec)
    }
}

/** Holds the scroll [delta] the animation runs toward. */
interface ImportRepository {
    var delta: Float
}
