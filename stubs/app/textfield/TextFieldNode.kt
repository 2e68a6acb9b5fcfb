// A text field node's bounds watcher as its decompiled onGloballyPositioned callback uses it
// (package app.textfield): the field's layout coordinates, and a check, once per request, of
// whether its bounds in the window moved since the last report, which then asks for an update.
// The library classes behind it are internal, so this is its shape as the code calls it.
package app.textfield

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow

class TextFieldBoundsController(private val onUpdate: (Rect) -> Unit) {
    /** Where the field was last laid out. */
    var coordinates: LayoutCoordinates? = null

    /** Set when the next layout is to check the bounds. */
    var pendingBoundsCheck: Boolean = false

    /** The bounds last reported. */
    var lastBounds: Rect? = null

    /** Set when the bounds changed since the last report. */
    var boundsChanged: Boolean = false

    /** The field's bounds in the window, null while it isn't attached. */
    fun currentBounds(): Rect? = coordinates?.takeIf { it.isAttached }?.boundsInWindow()

    fun sameBounds(previous: Rect?, current: Rect): Boolean = previous == current

    /** Reports the current bounds and clears [boundsChanged]. */
    fun requestUpdate() {
        val bounds = currentBounds() ?: return
        lastBounds = bounds
        boundsChanged = false
        onUpdate(bounds)
    }
}

class TextFieldNode(val controller: TextFieldBoundsController)
