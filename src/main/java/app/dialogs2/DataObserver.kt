package app.dialogs2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import app.ui.actions2.ViewUtils
import units.UnitConverter

/**
 * The water dialog the calorie screen's planner switch opens (PlannerSwitchAction): it is given the
 * day's total water volume ([ARG_TOTAL_WATER], in the user's unit as fetchTotalVolumeInML gives it) and shows it,
 * closing on its button; nothing else is told of it.
 */
class DataObserver : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val padding = ViewUtils.dpToPx(24)
        val totalWater = arguments?.getDouble(ARG_TOTAL_WATER) ?: 0.0
        val volume = TextView(requireContext()).apply { text = UnitConverter.formatValue(totalWater, 0) }
        val button = Button(requireContext()).apply {
            setText(android.R.string.ok)
            setOnClickListener { dismiss() }
        }
        return LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            addView(volume)
            addView(button)
        }
    }

    companion object {
        const val ARG_TOTAL_WATER = "ARG_TOTAL_WATER"

        @JvmStatic
        fun newInstance(totalWater: Double): DataObserver =
            DataObserver().apply { arguments = bundleOf(ARG_TOTAL_WATER to totalWater) }
    }
}
