package app.carousel

import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import app.wheel.WheelAdapter
import carousel.WheelItemHolder

/**
 * The rows of a wheel (StepIndicatorView, wheel.WheelView): a text row per item, centred; the screen
 * sets items and notifies. [onClick] is the row listener StepIndicatorView hands it.
 */
class IndicatorAdapter : WheelAdapter() {
    @JvmField
    var onClick: (WheelItem) -> Unit = {}

    init {
        items = emptyList<WheelItem>()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WheelItemHolder {
        val label = TextView(parent.context).apply {
            gravity = Gravity.CENTER
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        return WheelItemHolder(label)
    }
}
