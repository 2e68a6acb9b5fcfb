package actions

import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams

/**
 * Switch callbacks the minifier merged, chosen by [kind]: 6 is the meal suggestions' "use my selected
 * foods" toggle (com.bumptech.glide.d_2.x), which the rechange view model keeps in filtersEnabled.
 */
class ParamsToggleAction(
    private val composeParams: ComposeParams,
    private val kind: Int,
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        when (kind) {
            6 -> composeParams.rechangeViewModel!!.filtersEnabled.value = checked
            else -> throw IllegalArgumentException("ParamsToggleAction: no toggle $kind")
        }
    }
}
