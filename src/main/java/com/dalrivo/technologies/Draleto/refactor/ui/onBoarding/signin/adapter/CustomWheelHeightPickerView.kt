/*
 * Height wheel picker that adds a highlight band behind its rows, keeps a typed handle on its
 * HeightUpdateTask adapter and reports the row index the wheel settles on. Callers add the band
 * and optional sheet, then set the adapter and the listener.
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
import onboarding.dashboard.HeightUpdateTask

class CustomWheelHeightPickerView(context: Context, attributeSet: AttributeSet?) : BaseDialogFragment2(context, attributeSet) {
    /**
     * The same object passed to setAdapter, kept with its own type so callers can read it back;
     * null until setAdapterWheel runs.
     */
    var adapter: HeightUpdateTask? = null

    fun addHighlightView(
        borderResource: Int,
        mBottomSheetBehavior: BottomSheetBehavior<*>?
    ) {
        val view = View(context)
        view.background = ContextCompat.getDrawable(context, borderResource)
        // Index 0 makes the band the first child, so the wheel's other children draw over it. Each
        // call adds another band and leaves earlier ones in place.
        addView(view, 0)
        val layoutParams =
            view.layoutParams as? FrameLayout.LayoutParams
        // The cast yields null if the parent gave other params, and the band then keeps its
        // default size instead of a centred full-width strip.
        if (layoutParams != null) {
            layoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT
            layoutParams.height = context.resources.getDimensionPixelSize(R.dimen.wheelPickerHighlightHeight)
            layoutParams.gravity = Gravity.CENTER_VERTICAL
        }
        // A null behaviour leaves any sheet set earlier untouched.
        mBottomSheetBehavior?.let { setBottomSheetBehaviour(it) };
    }

    override fun setAdapterWheel(adapterWheelPicker: HeightUpdateTask ) {
        adapter = adapterWheelPicker
        setAdapter(adapterWheelPicker)
    }

    /** [listener] hears the index of the row the wheel settles on. */
    fun setWheelListener(listener: (Int) -> Unit) {
        listenToWheel(listener)
    }
}
