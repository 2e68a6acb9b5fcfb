/*
 * Turns an action number into one of the plan screen's menu and toolbar actions, run either
 * directly or once per value collected from a flow. Action 0 builds and returns the screen's
 * ComposeParams, and every other action changes view-model state, preferences, navigation or
 * analytics and returns Unit. Many actions reach the plan view model through
 * fragment.composeParams with !!, so they throw if that view model is not set there. Actions 6 and
 * 9 start asynchronous work whose result is observed on the view lifecycle and handed to
 * PlanFragmentCallback.
 */
package app.planner2

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.planner.PlanFragment
import observers.observeData
import unnamed.LogFormatter
import app.coroutines.RecordSource

class PlanFragmentAction(private val fragment: PlanFragment,private val actionId: Int) : Function0<Any>,
    kotlinx.coroutines.flow.FlowCollector<Any?> {

    /** As a collector of the plan's request flows: each request runs the action once. */
    override suspend fun emit(value: Any?) {
        invoke()
    }

    override operator fun invoke(): Any {
        return when (actionId)
        {
            0 -> {
                // Gathers the fragment's view models, helpers and managers into one ComposeParams,
                // with the null slots left empty.
                ComposeParams(
                    fragment, fragment.mMenuSharedViewModels, fragment.planViewModel,
                    null,
                    fragment.customMenuViewModel.value,
                    fragment.dashboardViewModel.value,
                    fragment.mealPlanViewModel.value,
                    fragment.draletoUtilsRefactor,
                    fragment.subscriptionViewModel.value,
                    fragment.settingsViewModel.value,
                    null,
                    fragment.planViewModel.appPreferences,
                    null,
                    fragment.draletoAnalyticsManager,
                    null, null,
                    fragment.bannerViewModel.value,
                    null,
                    null, null, null, null, null,
                    fragment.bottomsheetManager
                )
                }

            1 -> {
                // Flips the stored showOldDashboard flag, then sets showNewDashboard to the
                // negation of the flag as read back, so the two stay opposite.
                fragment.composeParams.sharedPreferencesDraleto!!.preferences.edit().putBoolean("showOldDashboard",!fragment.composeParams.sharedPreferencesDraleto!!.isShowOldDashboard).apply()
                println("newOLDDSAHBOARD " + fragment.composeParams.sharedPreferencesDraleto!!.isShowOldDashboard)
                fragment.composeParams.planViewModel!!.showNewDashboard.value = !fragment.composeParams.sharedPreferencesDraleto!!.isShowOldDashboard
                fragment.planViewModel.analyticsTracker.trackOption("remaining")
                Unit
            }

            2 -> {
                fragment.composeParams.planViewModel!!.showCaloriesSettings(true)
                fragment.planViewModel.analyticsTracker.trackOption("caloriesSettings")
                Unit
            }

            3 -> {
                fragment.composeParams.planViewModel!!.showMacrosSettings(true)
                fragment.planViewModel.analyticsTracker.trackOption("macrosSettings")
                Unit
            }

            4 -> {
                fragment.composeParams.planViewModel!!.actionRequested.value = true
                Unit
            }

            5 -> {
                // Posting null clears the challenge state; postValue delivers it to observers
                // later on the main thread, not synchronously.
                fragment.mMenuSharedViewModels.challengeState.postValue(null)
                Unit
            }

            6 -> {
                LogFormatter.logEvent(FirebaseAnalytics.getInstance(fragment.requireContext()), "forcing_logout")
                // The logout result is observed only while the fragment view is alive, and it is
                // handled by callback 9.
                fragment.accountViewModel.value.logout().observeData(fragment.viewLifecycleOwner, PlanFragmentCallback(fragment, 9))
                Unit
            }

            7 -> {
                fragment.draletoAnalyticsManager.eventLogger().logEvent(Bundle(), "pasteAndReplaceDay")
                // Pastes in replace mode, then syncs the updated daily record view model if one
                // exists; a null plan view model skips the paste but not the sync.
                fragment.composeParams.planViewModel?.pasteDay(true)
                fragment.mCurrentDailyRecordViewModelUpdated?.let {dailyRecordViewModel ->
                    fragment.syncViewModel.value.syncDailyRecord(dailyRecordViewModel)
                }
                Unit
            }

            8 -> {
                fragment.draletoAnalyticsManager.eventLogger().logEvent(Bundle(), "pasteDay")
                // The paste is skipped when nothing has been copied or when the plan view model or
                // its copied items are null.
                if(fragment.composeParams.planViewModel?.copiedItems?.isNotEmpty() == true){
                    fragment.composeParams.planViewModel?.pasteDay(false)
                }
                Unit
            }

            9 -> {
                // Shows the bottom navigation, then copies the selected record, passing it both
                // alone and as a one-item list. The holder's value must be a DailyRecord, or the
                // cast throws, and the result goes to callback 13.
                app.ui.actions2.ViewUtils.setBottomNavigationVisible(fragment.composeParams.fragment!!, true)
                fragment.composeParams.planViewModel!!.copyDailyRecords(fragment.composeParams.planViewModel!!.selectedRecordHolder.value as DailyRecord,false,false, listOf(fragment.composeParams.planViewModel!!.selectedRecordHolder.value as DailyRecord),fragment.composeParams.fragment!!.lifecycle,1,true,RecordSource.PLAN_THREE_DOTS).observeData(fragment.composeParams.fragment!!.viewLifecycleOwner, PlanFragmentCallback(fragment, 13))
                Unit
            }

            10 -> {
                fragment.customMenuViewModel.value.showCustomMenu.value = false
                fragment.mMenuSharedViewModels.openView("selectFoodsMenu")
                Unit
            }

            11 -> {
                fragment.mMenuSharedViewModels.openView("caloriesSettings")
                Unit
            }

            else -> {
                // Any action number outside 0 to 11 behaves like action 10.
                fragment.customMenuViewModel.value.showCustomMenu.value = false
                fragment.mMenuSharedViewModels.openView("selectFoodsMenu")
                Unit
            }
        }
    }
}
