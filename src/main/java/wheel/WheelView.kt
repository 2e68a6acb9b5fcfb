package wheel

import android.content.Context
import app.carousel.IndicatorAdapter
import app.wheel.WheelChangeListener
import app.wheel.WheelPicker

/**
 * One wheel of the date and time picker (eg.DateTimePickerDialog): a WheelPicker over [adapter]'s
 * items that tells its [WheelListener] the value of the row that comes to rest in the centre.
 * [style] is the wheel's place in the row (0 first, 1 middle, 2 last), as StepIndicatorView takes
 * it; it changes nothing here.
 */
class WheelView(context: Context, val style: Int) : WheelPicker(context, null) {

    /** Told the value (WheelItem.value) of each row the wheel settles on. */
    interface WheelListener {
        fun onValueSelected(value: String)
    }

    /** The rows; the screen sets items and notifies. */
    val adapter: IndicatorAdapter = IndicatorAdapter().also { setAdapter(it) }

    fun setWheelListener(listener: WheelListener) {
        setWheelListener(object : WheelChangeListener {
            override fun onWheelChanged(picker: WheelPicker, index: Int) {
                adapter.items.getOrNull(index)?.let { listener.onValueSelected(it.value) }
            }
        })
    }

    /** Moves the wheel to the row at [index]. */
    fun setSelectedIndex(index: Int) {
        selectedIndex = index
    }
}
