/*
 * Hosts a WheelRecyclerView inside a FrameLayout and maps the recycler view's raw adapter
 * positions to item indices. The wheel is built and added as a child during construction, and
 * callers then supply the adapter and the circular mode. In circular mode the selected index is
 * the raw position modulo the item count. Moves are made relative to the current raw position, so
 * the list never resets to its start. WheelRecyclerView reads wheelListener when its centered
 * position settles while the list is idle.
 */
package app.wheel

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import carousel.WheelItemHolder

abstract class WheelPicker(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs, 0), PickerHost {

    @JvmField
    var wheelListener: WheelChangeListener? = null

    /**
     * Built on first access, which also registers this picker as the host and adds the wheel as a
     * child; the init block forces that first access.
     */
    val recyclerView: WheelRecyclerView by lazy {
        WheelRecyclerView(context).also {
            it.setWheelListener(this)
            addView(it)
        }
    }

    init {
        // Creates the wheel right away.
        recyclerView
    }

    // Kotlin sets it as a property; the JVM name leaves setSelectedIndex(Int) to the pickers built on this one.
    @set:JvmName("moveToIndex")
    var selectedIndex: Int
        get() {
            val currentPosition = recyclerView.currentPosition
            val adapter = recyclerView.adapter as? WheelAdapter
            if (adapter?.circular == true) {
                val itemCount = adapter.items.size
                // Example: raw position 1073741827 with 5 items gives index 2; an empty circular
                // list reports -1.
                return if (itemCount > 0) currentPosition % itemCount else -1
            }
            return currentPosition
        }
        set(value) {
            val adapter = recyclerView.adapter as? WheelAdapter
            // Shifts the current raw position by the index difference. Example: raw 102 with 5
            // items shows index 2, so asking for index 4 targets 104.
            val target = if (adapter?.circular == true) {
                (value - selectedIndex) + recyclerView.currentPosition
            } else {
                value
            }
            recyclerView.scrollToPositionThen(target, null)
        }

    fun setAdapter(adapter: WheelAdapter) {
        recyclerView.adapter = adapter
    }

    fun setCircular(circular: Boolean) {
        // The index is read before the mode changes, so it uses the old mode's mapping.
        val restoredIndex = selectedIndex
        val adapter = recyclerView.adapter as? WheelAdapter
        if (adapter != null && adapter.circular != circular) {
            adapter.circular = circular
            adapter.notifyDataSetChanged()
        }

        // Posted after the jump so the centered item is read again once the layout has run; this
        // may fire the wheel listener.
        val onScrolled = fun() { post { recyclerView.updateCurrentPosition() } }
        if (circular) {
            val itemCount = (recyclerView.adapter as? WheelAdapter)?.items?.size ?: 0
            if (itemCount > 0) {
                // Jump to the same item near the middle of the endless list.
                val target = Integer.MAX_VALUE / 2 / itemCount * itemCount + restoredIndex
                recyclerView.scrollToPositionThen(target, onScrolled)
                return
            }
        }

        // Used for non-circular mode and for a circular adapter that has no items.
        recyclerView.scrollToPositionThen(restoredIndex, onScrolled)
    }

    override fun setHapticFeedbackEnabled(isHapticFeedbackEnabled: Boolean) {
        super.setHapticFeedbackEnabled(isHapticFeedbackEnabled)
        // Forwarded because the recycler view's own flag decides whether onScrolled ticks and
        // whether scrollToPositionThen holds the ticks back.
        recyclerView.isHapticFeedbackEnabled = isHapticFeedbackEnabled
    }

    fun setWheelListener(listener: WheelChangeListener) {
        wheelListener = listener
    }
}
