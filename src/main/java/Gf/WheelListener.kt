package Gf

import android.view.View

/**
 * Hears a wheel picker (the age and weight pickers' wheels, app.core.MultiHandler kind 11 and its
 * weight form): the scroll state, the row it was left on, and the row passing the centre.
 */
interface WheelListener {
    fun onScrollStateChanged(newState: Int)

    fun onItemSelected(p1: WheelPicker, pos: Int)

    fun onPositionChanged(index: Int)
}

/** The wheel a [WheelListener] hears. */
typealias WheelPicker = app.wheel.WheelPicker

/** The band a wheel draws behind its centred row. */
object WheelMarker {

    /** Gives the band [marker] the drawable [resId] (the selected or unselected dot). */
    @JvmStatic
    fun setBackground(marker: View, resId: Int) {
        marker.setBackgroundResource(resId)
    }
}
