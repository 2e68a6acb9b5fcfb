package pickerview

import android.content.Context
import android.util.AttributeSet
import android.widget.NumberPicker

/**
 * A wheel picker over PickerItems: adapter holds the rows, and the listener (jm.b_2, e.g. the
 * TypedWrapper that copies the value into a PickerDialog) is told the index of each newly selected
 * row.
 */
class PickerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    NumberPicker(context, attrs), jm.d_2 {

    /** The rows of a PickerView. */
    class Adapter(val items: List<PickerItem>)

    var listener: jm.b_2? = null

    var adapter: Adapter = Adapter(emptyList())
        set(value) {
            field = value
            displayedValues = null
            minValue = 0
            maxValue = maxOf(0, value.items.size - 1)
            if (value.items.isNotEmpty()) {
                displayedValues = value.items.map { it.label }.toTypedArray()
            }
        }

    init {
        wrapSelectorWheel = false
        setOnValueChangedListener { _, _, newVal -> listener?.B(this, newVal) }
    }

    override fun getSelectedIndex(): Int = value

    /** Selects the row at index without telling the listener. */
    fun setSelectedIndex(index: Int) {
        value = index
    }
}
