package app.adapter2

import android.content.Context
import android.widget.FrameLayout

/**
 * The frame that hosts a [ChartOverlay] wheel and listens to it: it keeps the wheel's position
 * and hands it on to [onPositionChanged], and runs [onScrollEnd] each time the wheel comes to rest.
 */
open class ChartOverlayContainer(context: Context) : FrameLayout(context), ChartOverlay.WheelListener {

    /** The wheel's scroll offset, in pixels from its top. */
    var position: Int = 0
        private set

    /** Told each new offset of the wheel. */
    var onPositionChanged: ((Int) -> Unit)? = null

    /** Run once the wheel has stopped after a scroll. */
    var onScrollEnd: (() -> Unit)? = null

    override fun onWheelScrolled(overlay: ChartOverlay, scrollY: Int) {
        position = scrollY
        onPositionChanged?.invoke(scrollY)
    }

    /** Called by the wheel's scroll listener when the user starts or stops scrolling. */
    open fun onWheelScrollStateChanged(scrolling: Boolean) {
        if (!scrolling) {
            onScrollEnd?.invoke()
        }
    }
}
