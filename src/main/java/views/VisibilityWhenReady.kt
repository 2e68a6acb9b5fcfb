package views

import android.view.View

/**
 * Shows the view, or hides it while keeping its space (INVISIBLE), once it is laid out: at once when
 * it already is, otherwise on the view's message queue after the pending layout pass. The pager
 * callbacks use it to swap two texts that share one place.
 */
fun View.setVisibilityWhenReady(visible: Boolean) {
    val target = if (visible) View.VISIBLE else View.INVISIBLE
    if (isLaidOut) {
        visibility = target
    } else {
        post { visibility = target }
    }
}
