package app.planner2

import app.data.preferences.AppPreferences
import appcontext.AppContextProvider

/** Preference writes the plan view model makes without a preferences object of its own. */
object DraletoPreferences {

    /** Whether the plan shows the "losing benefits" notice (the premium features the user would lose). */
    @JvmStatic
    fun setHasLosingBenefitsOnPlan(value: Boolean) {
        AppPreferences(AppContextProvider.getAppContext()).setHasLosingBenefits(value)
    }
}
