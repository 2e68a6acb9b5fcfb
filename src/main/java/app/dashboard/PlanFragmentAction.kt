/*
 * Bundles several of the fragment's callbacks into one function object whose behaviour is chosen
 * by kind, fixed at construction. Kind 0 builds ComposeParams from the fragment's view models and
 * preferences, kind 1 yields the daily record ID to show, kind 2 flips the old-dashboard
 * preference and republishes it to the plan view model, and the remaining kinds open the calories
 * or macros settings and record a tracking label.
 */
package app.dashboard

import androidx.core.content.edit
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams

class PlanFragmentAction(private val fragment: DailyRecordFragment, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> ComposeParams(
                                fragment,
                                fragment.mMenuSharedViewModels,
                                fragment.mPlanViewmodel,
                                draletoUtilsRefactor = fragment.draletoUtilsRefactor,
                                sharedPreferencesDraleto = fragment.mSharedPreferences,
                            )
            // The ARGS_DAILYRECORD argument wins; otherwise the selected record's ID is used,
            // which throws if no record is selected.
            1 -> {
                (fragment.arguments?.getString("ARGS_DAILYRECORD") ?: fragment.mPlanViewmodel.selectedRecordHolder.value!!.dailyRecordID)
            }
            2 -> {
                // Stores the negation of the current flag, then the value read back after the edit
                // is pushed into oldDashboardLive so observers of that LiveData get the new
                // setting.
                fragment.mainActivity().sharedPreferencesDraleto!!.preferences.edit { putBoolean("showOldDashboard", fragment.mainActivity().sharedPreferencesDraleto!!.isShowOldDashboard.not()) }
                println("newOLDDSAHBOARD " + fragment.mainActivity().sharedPreferencesDraleto!!.isShowOldDashboard)
                fragment.mainActivity().planViewModel!!.oldDashboardLive.value = fragment.mainActivity().sharedPreferencesDraleto!!.isShowOldDashboard
                fragment.mPlanViewmodel.trackEvent.setCurrentText("remaining")
                Unit
            }
            3 -> {
                fragment.mainActivity().planViewModel!!.showCaloriesSettings(true)
                fragment.mPlanViewmodel.trackEvent.setCurrentText("caloriesSettings")
                Unit
            }
            else -> {
                fragment.mainActivity().planViewModel!!.showMacrosSettings(true)
                fragment.mPlanViewmodel.trackEvent.setCurrentText("macrosSettings")
                Unit
            }
        }
    }

}
