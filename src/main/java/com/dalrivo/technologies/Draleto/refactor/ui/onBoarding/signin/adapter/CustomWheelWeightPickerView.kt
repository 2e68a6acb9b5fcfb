/*
 * Weight wheel picker that keeps at most one highlight band behind its rows, holds a typed handle
 * on its WheelAdapterFactory and reports settle events as the full row list. applyBackground and
 * addHighlightView both place the band; the listener reads the rows only when the wheel settles.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.signin.adapter

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.dalrivo.technologies.Draleto.R
import onboarding.dashboard.BaseDialogFragment2
import onboarding.dashboard.WheelAdapterFactory
import app.carousel.WheelItem

class CustomWheelWeightPickerView(context: Context, attributeSet: AttributeSet?) : BaseDialogFragment2(context, attributeSet ) {

    var adapter: WheelAdapterFactory? = null
    /**
     * The band currently added, so a later call can swap it out; null before the first
     * addHighlightView.
     */
    var highlightView: View? = null

    fun addHighlightView(borderResource: Int,
                         mBottomSheetBehavior: BottomSheetBehavior<View>?) {
        // Removing the previous band first keeps a single highlight child however often this runs.
        highlightView?.let { removeView(it) }
        val view = View(context)
        view.background = ContextCompat.getDrawable(context, borderResource)
        highlightView = view
        // At index 0 the band is drawn first, behind the wheel's rows.
        addView(view, 0)
        // The cast yields null if the parent gave other params, and the band then keeps its
        // default size.
        val layoutParams = highlightView?.layoutParams as? FrameLayout.LayoutParams
        if (layoutParams != null) {
            layoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT
            layoutParams.height = context.resources.getDimensionPixelSize(R.dimen.wheelPickerHighlightHeight)
            layoutParams.gravity = Gravity.CENTER_VERTICAL
        }
        mBottomSheetBehavior?.let { setBottomSheetBehaviour(it) };
    }

    /**
     * Stores the adapter before handing it on, so adapter is already set once setAdapter returns.
     */
    override fun setAdapterWheel(adapterWheelPicker: WheelAdapterFactory) {
        adapter = adapterWheelPicker
        setAdapter(adapterWheelPicker)
    }

    /**
     * The highlight band [borderResource] behind the rows, with the sheet whose dragging the wheel
     * holds back while it is turned ([behavior], may be null).
     */
    fun applyBackground(borderResource: Int, behavior: BottomSheetBehavior<*>?) {
        // Null here leaves the sheet to the next line, which takes any BottomSheetBehavior type
        // rather than only BottomSheetBehavior<View>.
        addHighlightView(borderResource, null)
        behavior?.let { setBottomSheetBehaviour(it) }
    }

    /**
     * [listener] hears the wheel settle, with all rows: the centred one carries the selected
     * background (BaseDialogFragment2.selectedBackground).
     */
    fun setWheelListener(listener: (List<WheelItem>) -> Unit) {
        // items is read each time the wheel settles, not when the listener is set, so every call
        // gets the rows as they are then.
        listenToWheel { listener(items) }
    }
}
