package wheel

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import app.carousel.WheelItem
import app.wheel.WheelAdapter
import app.wheel.WheelChangeListener
import app.wheel.WheelPicker
import carousel.WheelItemHolder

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
    val adapter: ItemAdapter = ItemAdapter().also { setAdapter(it) }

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

    /** A text row per item, centred. */
    class ItemAdapter : WheelAdapter() {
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
}
