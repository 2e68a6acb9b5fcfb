// Compose foundation's ContentInViewNode.Request (internal to foundation) under the name the minifier
// left (foundation.PendingRequest): a pending bring-into-view request, the bounds it wants shown and
// the continuation to resume once they are.
package foundation

import androidx.compose.ui.geometry.Rect
import kotlinx.coroutines.CancellableContinuation

class PendingRequest(
    /** The bounds to bring into view now, or null when the content is gone. */
    @JvmField val currentBounds: () -> Rect?,
    /** Resumed when the bounds are in view; cancelled with the request. */
    @JvmField val continuation: CancellableContinuation<Unit>
) {
    override fun toString(): String = "Request@${hashCode().toString(16)}(currentBounds()=${currentBounds()})"
}
