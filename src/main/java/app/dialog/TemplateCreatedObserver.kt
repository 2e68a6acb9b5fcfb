package app.dialog

import androidx.lifecycle.Observer
import livedata.LiveDataUtils
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord

/**
 * The template the share sheet asked for (TemplateBottomSheetFragment.createTemplateIfNeeded, the
 * [type] "meal" of meal [mealId] or "day"): it is shared as a template, and ActionObserver (kind 0)
 * closes the spinner and gives [onResult] the share text with the template's link. A template that
 * could not be made closes the spinner and gives [onResult] null.
 */
class TemplateCreatedObserver(
    private val fragment: TemplateBottomSheetFragment,
    private val mealId: Int?,
    private val type: String,
    private val onResult: (Any?) -> Unit,
    private val kind: Int,
) : Observer<Response<DailyRecord>> {
    override fun onChanged(value: Response<DailyRecord>) {
        when (value) {
            is Response.Success -> LiveDataUtils.observe(
                fragment.saveViewModel.fetchTemplateUrl(value.data, type, fragment.sharedPreferences.getDarkMode()),
                fragment.viewLifecycleOwner,
                ActionObserver(fragment, mealId, type, onResult, 0)
            )
            is Response.Error -> {
                if (fragment.bottomSheet.isAdded || fragment.bottomSheet.isVisible) {
                    fragment.bottomSheet.dismiss()
                }
                onResult(null)
            }
        }
    }
}
