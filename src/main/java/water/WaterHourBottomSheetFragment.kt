package water

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.NumberPicker
import app.observers.ActionDispatcher
import com.dalrivo.technologies.Draleto.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Picks the hour of a water reminder from the hours the caller offers ("ARGS_HOURS", the hours as
 * the reminder list shows them; "ARGS_SELECTED_HOUR" the one picked first, else the first). The
 * accept button (ActionDispatcher kind 13) hands [selectedHour] back as the fragment result
 * "WATER_NOTIFICATION_HOUR_RESULT" and closes the sheet. Without hours the sheet closes itself.
 */
class WaterHourBottomSheetFragment : BottomSheetDialogFragment() {

    /** The hours offered. */
    val hours: List<String> by lazy { arguments?.getStringArrayList("ARGS_HOURS").orEmpty() }

    /** The hour picked so far. */
    var selectedHour: String = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val pad = (16 * resources.displayMetrics.density).toInt()
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(pad, pad, pad, pad)
        }
        val initial = arguments?.getString("ARGS_SELECTED_HOUR")
        val start = hours.indexOf(initial).coerceAtLeast(0)
        selectedHour = hours.getOrNull(start).orEmpty()
        if (hours.isNotEmpty()) {
            root.addView(NumberPicker(context).apply {
                minValue = 0
                maxValue = hours.size - 1
                displayedValues = hours.toTypedArray()
                value = start
                wrapSelectorWheel = false
                setOnValueChangedListener { _, _, index -> selectedHour = hours[index] }
            })
        }
        root.addView(Button(context).apply {
            setText(R.string.accept)
            setOnClickListener { ActionDispatcher(this@WaterHourBottomSheetFragment, 13).invoke(null) }
        })
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (hours.isEmpty()) dismiss()
    }
}
