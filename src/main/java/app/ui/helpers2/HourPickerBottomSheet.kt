package app.ui.helpers2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TimePicker
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.util.Locale

/**
 * The reminder hour sheet of the profile's settings (ProfileSettingsAction 13): a 24-hour time
 * picker starting at ARGS_HOUR_SELECTED ("HH:mm"; midnight when missing or unreadable). Accept sends
 * the picked time as "HH:mm" in the result [REQUEST_KEY] ([RESULT_HOUR]) and closes.
 */
class HourPickerBottomSheet : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val parts = arguments?.getString("ARGS_HOUR_SELECTED")?.split(":")
        val picker = TimePicker(requireContext()).apply {
            setIs24HourView(true)
            hour = parts?.getOrNull(0)?.trim()?.toIntOrNull()?.coerceIn(0, 23) ?: 0
            minute = parts?.getOrNull(1)?.trim()?.take(2)?.toIntOrNull()?.coerceIn(0, 59) ?: 0
        }
        return acceptSheetLayout(requireContext(), picker) {
            val time = String.format(Locale.US, "%02d:%02d", picker.hour, picker.minute)
            setFragmentResult(REQUEST_KEY, bundleOf(RESULT_HOUR to time))
            dismiss()
        }
    }

    companion object {
        const val REQUEST_KEY = "HOUR_PICKER_RESULT"
        const val RESULT_HOUR = "RESULT_HOUR"
    }
}
