package app.ui.helpers2

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TimePicker
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.dalrivo.technologies.Draleto.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.util.Locale

/**
 * The reminder hour sheet of the profile's settings (ProfileSettingsAction 13): a 24-hour time
 * picker starting at ARGS_HOUR_SELECTED ("HH:mm"; midnight when missing or unreadable). Accept sends
 * the picked time as "HH:mm" in the result [REQUEST_KEY] ([RESULT_HOUR]) and closes.
 */
class HourPickerBottomSheet : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val padding = (16 * resources.displayMetrics.density).toInt()
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            setPadding(padding, padding, padding, padding)
        }
        val parts = arguments?.getString("ARGS_HOUR_SELECTED")?.split(":")
        val picker = TimePicker(context).apply {
            setIs24HourView(true)
            hour = parts?.getOrNull(0)?.trim()?.toIntOrNull()?.coerceIn(0, 23) ?: 0
            minute = parts?.getOrNull(1)?.trim()?.take(2)?.toIntOrNull()?.coerceIn(0, 59) ?: 0
        }
        root.addView(picker)
        root.addView(Button(context).apply {
            text = getString(R.string.accept)
            setOnClickListener {
                val time = String.format(Locale.US, "%02d:%02d", picker.hour, picker.minute)
                setFragmentResult(REQUEST_KEY, bundleOf(RESULT_HOUR to time))
                dismiss()
            }
        }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        return root
    }

    companion object {
        const val REQUEST_KEY = "HOUR_PICKER_RESULT"
        const val RESULT_HOUR = "RESULT_HOUR"
    }
}
