package app.dashboard

/**
 * The entries of the nutrition page's options menu (UiCallback): 1 opens the calorie (energy)
 * settings and 2 the macro settings of the plan, as the plan tab's menu does (PlanFragmentAction
 * 2 and 3).
 */
class DashboardMenuAction(private val fragment: DailyNutritionFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        val planViewModel = fragment.mPlanViewmodel
        when (kind) {
            1 -> {
                planViewModel.showCaloriesSettings(true)
                planViewModel.analyticsTracker.trackOption("caloriesSettings")
            }
            else -> {
                planViewModel.showMacrosSettings(true)
                planViewModel.analyticsTracker.trackOption("macrosSettings")
            }
        }
    }
}
