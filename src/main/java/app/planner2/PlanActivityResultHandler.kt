/*
 * Routes an activity result back into the plan fragment, picking the branch by resultType and then
 * by result code. For type 0, code 20 restarts onboarding and finishes the host activity. Codes
 * 21, 103 and 1000 open the progress tab, store and select dashboard view 2, or open the view
 * named in the "openView" extra. Type 1 refetches the daily record on RESULT_OK. Type 2 observes
 * the records for the current record's date. Any other type observes subscription state when the
 * code is 100.
 */
package app.planner2

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import app.compose.util.AppUtils
import app.locale.PlanTab
import app.observers.LiveDataObserver2
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.ui.activities.OnBoardingActivity
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.planner.PlanFragment

/**
 * resultType is fixed per instance; any value other than 0, 1 or 2 falls to the subscription
 * branch.
 */
class PlanActivityResultHandler(
	private val planFragment: PlanFragment,
	private val resultType: Int,
) : ActivityResultCallback<ActivityResult> {

	override fun onActivityResult(activityResult: ActivityResult) {
		val fragment = planFragment
		when (resultType) {
			0 -> {
				val result = activityResult
				println("RESPONSE")
				val resultCode = result.resultCode
				// 20 sends the user back to onboarding; every other code refreshes the daily record afterwards
				if (resultCode != 20) {
					if (resultCode != 21) {
						if (resultCode != 103) {
							if (resultCode == 1000) {
								val data: Intent? = result.data
								// A missing intent or missing extra yields null, and then no view
								// is opened.
								val stringExtra: String? = data?.getStringExtra("openView")
								if (stringExtra != null) {
									fragment.mMenuSharedViewModels.openView(stringExtra)
								}
							}
						} else {
							// Persisting the choice and setting the live value makes the open
							// screen switch at once and keeps dashboard view 2 after a restart.
							fragment.mSharedPreferences.setLastDashboardView(2)
							val planViewModel = fragment.planViewModel
							planViewModel.selectedDashboardView.value = 2
						}
					} else {
						val mMenuSharedViewModels = fragment.mMenuSharedViewModels
						val planTab = PlanTab.PLAN_TAB
						mMenuSharedViewModels.openView("progressTab")
					}
					if (!fragment.mSharedPreferences.isPlanRefreshed()) {
						val planViewModel = fragment.planViewModel
						// The non-null assertion throws if dailyRecordLive has no value yet when
						// the preference says the plan is not refreshed.
						val value = fragment.planViewModel.dailyRecordLive.value!!
						planViewModel.fetchDailyRecord(value.dailyRecordID)
					}
				} else {
					val intent = Intent(fragment.requireContext(), OnBoardingActivity::class.java)
					// The extra tells OnBoardingActivity to skip its welcome-back step.
					intent.putExtra("ARGS_DO_NOT_SHOW_WELCOME_BACK", true)
					fragment.startActivity(intent)
					// Finishing the host activity keeps Back from returning to the plan after
					// leaving.
					fragment.activity?.finish()
					println("LOGOUT ")
				}
				return
			}
			1 -> {
				// -1 is Activity.RESULT_OK; canceled or other results leave the record as it is.
				if (activityResult.resultCode == -1) {
					val planViewModel = fragment.planViewModel
					val value = fragment.planViewModel.dailyRecordLive.value!!
					planViewModel.fetchDailyRecord(value.dailyRecordID)
				}
				return
			}
			2 -> {
				val result = activityResult
				// Unlike the other branches this read is null-checked, so nothing is observed
				// while no daily record is loaded.
				val value = fragment.planViewModel.dailyRecordLive.value as DailyRecord?
				if (value != null) {
					val data: LiveData<*> = fragment.planViewModel.fetchRecordsForDate(value.realRegistrationDate)
					val viewLifecycleOwner: LifecycleOwner = fragment.viewLifecycleOwner
					AppUtils.observeLiveData(data, viewLifecycleOwner, LiveDataObserver2(result, fragment, 28))
				}
				return
			}
			else -> {
				val response = activityResult
				if (response.resultCode == 100) {
					val data: LiveData<*> = fragment.planViewModel.fetchSubscriptionState()
					val viewLifecycleOwner: LifecycleOwner = fragment.viewLifecycleOwner
					AppUtils.observeLiveData(data, viewLifecycleOwner, CoachUiState(fragment, 4))
				}
				return
			}
		}
	}
}
