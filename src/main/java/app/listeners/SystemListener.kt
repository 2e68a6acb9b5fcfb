package app.listeners

import app.adapter2.ChartOverlay
import app.adapter2.ChartOverlayContainer

/**
 * Scroll listeners of the wheel views, merged into one class by kind. Kind 2 hands a wheel's
 * scroll state on to the [ChartOverlayContainer] that hosts it; every other kind only follows the
 * wheel's own flag.
 */
class SystemListener(
    private val target: Any?,
    private val kind: Int
) : ChartOverlay.ScrollListener {

    override fun onScrollStateChanged(overlay: ChartOverlay, scrolling: Boolean) {
        when (kind) {
            2 -> (target as ChartOverlayContainer).onWheelScrollStateChanged(scrolling)
            else -> overlay.isScrolling = scrolling
        }
    }
}
