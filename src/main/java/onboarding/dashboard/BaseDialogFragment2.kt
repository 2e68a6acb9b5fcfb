package onboarding.dashboard

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.carousel.WheelItem
import app.wheel.WheelAdapter
import app.wheel.WheelChangeListener
import app.wheel.WheelPicker
import com.dalrivo.technologies.Draleto.R

/**
 * Base of the onboarding's wheel pickers (CustomWheelWeightPickerView, CustomWheelHeightPickerView):
 * a WheelPicker that takes its rows from a WheelAdapterFactory, tells which row is centred (that
 * row's WheelItem gets [selectedBackground] as its backgroundColor, the others 0) and, inside a
 * bottom sheet, keeps the sheet from being dragged while a finger turns the wheel.
 */
abstract class BaseDialogFragment2(context: Context, attributeSet: AttributeSet?) : WheelPicker(context, attributeSet) {

    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null

    /** The drawable the centred row's WheelItem carries as its backgroundColor. */
    var selectedBackground: Int = R.drawable.background_dot__wheel_selected

    /** Sets the picker's adapter; the subclasses keep it as their `adapter` too. */
    abstract fun setAdapterWheel(adapterWheelPicker: WheelAdapterFactory)

    /** The rows of the adapter, empty before one is set. */
    val items: List<WheelItem>
        get() = (recyclerView.adapter as? WheelAdapterFactory)?.items ?: emptyList()

    /** The centred row; before the wheel settled, the first row. Throws when the wheel has no rows. */
    val selectedItem: WheelItem
        get() {
            val rows = items
            return rows.getOrNull(selectedIndex) ?: rows.first()
        }

    /** Turns the wheel to row [index] (from Kotlin, selectedIndex = index does the same). */
    fun setSelectedIndex(index: Int) {
        selectedIndex = index
    }

    /**
     * The bottom sheet the picker sits in: it is not draggable while the wheel is touched, so the
     * drag turns the wheel instead of moving the sheet.
     */
    fun setBottomSheetBehaviour(behavior: BottomSheetBehavior<*>) {
        bottomSheetBehavior = behavior
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        bottomSheetBehavior?.let { behavior ->
            when (ev.actionMasked) {
                MotionEvent.ACTION_DOWN -> behavior.isDraggable = false
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> behavior.isDraggable = true
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Calls [onSettled] with the index of the row the wheel settles on, after marking that row's
     * WheelItem with [selectedBackground] (and clearing the mark of the others).
     */
    protected fun listenToWheel(onSettled: (Int) -> Unit) {
        setWheelListener(object : WheelChangeListener {
            override fun onWheelChanged(picker: WheelPicker, index: Int) {
                val rows = items
                rows.forEachIndexed { i, item -> item.backgroundColor = if (i == index) selectedBackground else 0 }
                onSettled(index)
            }
        })
    }
}
