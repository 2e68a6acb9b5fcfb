package tallaria

import com.dalrivo.technologies.Draleto.refactor.ui.planTab.textToFood.TallariaResultsFragment

/**
 * State changes the text/voice results screen follows, by [kind]: 0 the plan (its targets feed the
 * header's calorie and macro totals, which are redrawn), 2 the food input screen's state (whether
 * anything is left to log is checked again).
 */
class TallariaStateObservers(
    private val fragment: TallariaResultsFragment,
    private val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> fragment.adapter?.notifyHeaderChanged()
            else -> fragment.updateEnabledState()
        }
    }
}
