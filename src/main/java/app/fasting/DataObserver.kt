package app.fasting

import androidx.lifecycle.Observer
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.fastic.SuccessFastingBottomSheet

/**
 * The finished-fast sheet's answers ([kind] 0: the discard of its fast, SuccessSheetAction): once
 * the fast is discarded the sheet closes (and the fasting screen too when it was opened only for
 * this result); on an error the button the discard dimmed takes input again.
 */
class DataObserver(
    private val sheet: SuccessFastingBottomSheet,
    private val kind: Int
) : Observer<Response<Boolean>> {

    override fun onChanged(value: Response<Boolean>) {
        when (value) {
            is Response.Success -> {
                val onlyForSuccess = SuccessSheetAction(sheet, 3).invoke() == true
                sheet.dismiss()
                if (onlyForSuccess) sheet.activity?.finish()
            }
            is Response.Error -> sheet.fastingBinding?.btnActionSuccess?.apply {
                alpha = 1F
                isEnabled = true
            }
        }
    }
}
