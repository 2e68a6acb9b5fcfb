package app.adapter2

import android.content.Context
import android.view.MotionEvent
import android.widget.ScrollView

/**
 * A vertically scrolling wheel hosted by a [ChartOverlayContainer] (the Compose screens create it
 * through an AndroidView factory and fill the container with it). It tells its wheel listener how
 * far it has turned, and its scroll listeners when the user starts or stops scrolling it;
 * [isScrolling] is true from the first drag until the wheel comes to rest.
 */
open class ChartOverlay(context: Context) : ScrollView(context) {

    /** Told how far the wheel has turned, in pixels from its top. */
    fun interface WheelListener {
        fun onWheelScrolled(overlay: ChartOverlay, scrollY: Int)
    }

    /** Told when the user starts (true) or stops (false) scrolling the wheel. */
    fun interface ScrollListener {
        fun onScrollStateChanged(overlay: ChartOverlay, scrolling: Boolean)
    }

    /** True while the user drags the wheel or it is still settling after a fling. */
    var isScrolling: Boolean = false

    private var wheelListener: WheelListener? = null
    private val scrollListeners = ArrayList<ScrollListener>()
    private var lastScrollY = 0

    // Checks once per frame after the finger is lifted whether the wheel has stopped moving.
    private val settleCheck = object : Runnable {
        override fun run() {
            if (scrollY == lastScrollY) {
                isScrolling = false
                scrollListeners.toList().forEach { it.onScrollStateChanged(this@ChartOverlay, false) }
            } else {
                lastScrollY = scrollY
                postOnAnimation(this)
            }
        }
    }

    fun setWheelListener(listener: WheelListener?) {
        wheelListener = listener
    }

    fun addScrollListener(listener: ScrollListener) {
        scrollListeners.add(listener)
    }

    fun removeScrollListener(listener: ScrollListener) {
        scrollListeners.remove(listener)
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        wheelListener?.onWheelScrolled(this, t)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_MOVE -> if (!isScrolling) {
                isScrolling = true
                scrollListeners.toList().forEach { it.onScrollStateChanged(this, true) }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (isScrolling) {
                // No position yet, so the first check waits one frame for a fling to start moving.
                lastScrollY = Int.MIN_VALUE
                removeCallbacks(settleCheck)
                postOnAnimation(settleCheck)
            }
        }
        return super.onTouchEvent(ev)
    }
}
