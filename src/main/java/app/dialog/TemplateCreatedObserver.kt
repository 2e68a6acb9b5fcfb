package app.dialog

import androidx.lifecycle.Observer
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord

/**
 * The template the share sheet asked for (TemplateBottomSheetFragment.createTemplateIfNeeded, the
 * [type] "meal" of meal [mealId] or "day"): the sheet's spinner closes, and [onResult] gets the
 * template's day, or null when it could not be made.
 */
class TemplateCreatedObserver(
    private val fragment: TemplateBottomSheetFragment,
    private val mealId: Int?,
    private val type: String,
    private val onResult: (Any?) -> Unit,
    private val kind: Int,
) : Observer<Response<DailyRecord>> {
    override fun onChanged(value: Response<DailyRecord>) {
        if (fragment.bottomSheet.isAdded || fragment.bottomSheet.isVisible) {
            fragment.bottomSheet.dismiss()
        }
        when (value) {
            is Response.Success -> onResult(value.data)
            is Response.Error -> onResult(null)
        }
    }
}
