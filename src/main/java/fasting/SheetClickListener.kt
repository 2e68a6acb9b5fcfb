package fasting

import android.app.TimePickerDialog
import android.view.View
import app.fasting.SuccessSheetAction
import app.ui.actions2.ViewUtils
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.AlertDialogObject
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.fastic.SuccessFastingBottomSheet
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.fastic.WhatsAllowedFragment
import java.util.Calendar
import java.util.Date

/**
 * The buttons of the finished-fast sheet (SuccessFastingBottomSheet), one action each: 0 the main
 * button (closes the sheet; when the fasting screen was opened only for this result it closes too),
 * 1 the start date (the start time is corrected with a time picker, the duration recomputed and the
 * fast saved), 2 the close button, 3 the eligibility info and 4 the list of what is allowed while
 * fasting.
 */
class SheetClickListener(
    private val sheet: SuccessFastingBottomSheet,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                val onlyForSuccess = SuccessSheetAction(sheet, 3).invoke() == true
                sheet.dismiss()
                if (onlyForSuccess) sheet.activity?.finish()
            }
            1 -> {
                val fast = sheet.fast ?: return
                val start = Calendar.getInstance().apply { time = fast.startDateUTC }
                TimePickerDialog(
                    sheet.requireContext(),
                    { _, hourOfDay, minute ->
                        start.set(Calendar.HOUR_OF_DAY, hourOfDay)
                        start.set(Calendar.MINUTE, minute)
                        val end = fast.finishDateUTC ?: Date()
                        // A start after the end is not taken.
                        if (start.time.before(end)) {
                            fast.startDateUTC = start.time
                            fast.duration = (end.time - start.timeInMillis) / 1000.0
                            sheet.fastingViewModel.updateFast(fast)
                            sheet.setupViews()
                        }
                    },
                    start.get(Calendar.HOUR_OF_DAY),
                    start.get(Calendar.MINUTE),
                    true
                ).show()
            }
            2 -> sheet.dismiss()
            3 -> ViewUtils.showAlertDialog(
                sheet,
                AlertDialogObject(
                    sheet.getString(R.string.fastic_success_info_title),
                    sheet.getString(R.string.fastic_success_info_body),
                    -1,
                    sheet.getString(R.string.fastic_success_got_it),
                    false
                )
            )
            else -> {
                // The list opens over the fasting screen; the sheet closes first.
                val manager = sheet.parentFragmentManager
                sheet.dismiss()
                manager.beginTransaction()
                    .add(android.R.id.content, WhatsAllowedFragment())
                    .addToBackStack(null)
                    .commit()
            }
        }
    }
}
