package handlers

import com.dalrivo.technologies.Draleto.refactor.ui.planTab.configurePlan.NumberOfMealsFragment

/**
 * Reacts to the paywall's subscription state on a screen that showed premium locks. Kind 2, the
 * meals-per-day sheet: once the state says subscribed (true), the sheet is set up again, so the
 * reordering and the premium texts follow the user's new status. Other values change nothing.
 */
class PaywallStateHandler(
    private val target: Any,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(state: Any?) {
        if (state != true) return
        when (kind) {
            2 -> {
                val fragment = target as NumberOfMealsFragment
                if (fragment.binding != null) fragment.setupViews()
            }
        }
    }
}
