package app.wheel

/** Hears the wheel of a WheelPicker settle on a new row ([index], as WheelPicker.selectedIndex counts it). */
interface WheelChangeListener {
    fun onWheelChanged(picker: WheelPicker, index: Int)
}
