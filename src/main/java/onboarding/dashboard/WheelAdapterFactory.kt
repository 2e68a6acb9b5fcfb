package onboarding.dashboard

import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.carousel.WheelItem
import app.wheel.WheelAdapter
import carousel.WheelItemHolder
import com.dalrivo.technologies.Draleto.R

/**
 * The rows of an onboarding wheel picker (weight, height): one text row per WheelItem, as tall as
 * the picker's highlight band. [variant] is the screen's own code for the wheel (kg 101, lbs 100,
 * cm 100, ft 2, in 101, label wheels 0); every variant draws the same. [owner] is the picker's
 * screen, whose context styles the rows.
 */
class WheelAdapterFactory(val variant: Int, val owner: Fragment) : WheelAdapter() {

    init {
        items = emptyList()
    }

    /** Replaces the rows and redraws the wheel (JVM name apart from the property's setter). */
    @JvmName("replaceItems")
    fun setItems(newItems: List<WheelItem>) {
        items = newItems
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WheelItemHolder {
        val label = TextView(parent.context)
        label.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            parent.resources.getDimensionPixelSize(R.dimen.wheelPickerHighlightHeight),
        )
        label.gravity = Gravity.CENTER
        label.setTextColor(ContextCompat.getColor(owner.context ?: parent.context, R.color.primary_text))
        return WheelItemHolder(label)
    }
}

/** The height picker's rows: the same adapter as the weight picker's. */
typealias HeightUpdateTask = WheelAdapterFactory

/** The row of an onboarding wheel, under the package the pickers' screens import it from. */
typealias WheelItem = app.carousel.WheelItem
