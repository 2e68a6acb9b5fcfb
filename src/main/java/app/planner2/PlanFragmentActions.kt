package app.planner2

import helpers.launchPaywall

/**
 * Alert buttons of the plan page ([PlanFragment2]) by [kind]: 3 is the "past days are premium"
 * alert's button (DispatchLambda kind 21), which opens the paywall.
 */
class PlanFragmentActions(private val fragment: PlanFragment2, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            3 -> fragment.launchPaywall(paywallName = "PAST_DAYS")
        }
    }
}
