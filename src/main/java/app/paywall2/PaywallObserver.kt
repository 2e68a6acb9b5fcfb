/*
 * Drives navigation for PaywallLosingBenefitsFragment once its daily record is ready. A kind 0
 * observer, on any change, starts observing the daily record for the current date with a kind 1
 * observer. That second observer ignores the value it receives and picks the next screen from the
 * user's use case and first-run state.
 */
package app.paywall2

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.Observer
import app.compose.util.AppUtils
import app.planner2.observeLiveData
import com.dalrivo.technologies.Draleto.refactor.ui.activities.OnBoardingActivity
import com.dalrivo.technologies.Draleto.refactor.ui.activities.menuActivity.MenuActivity
import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.PaywallLosingBenefitsFragment
import java.util.Date

// ========================================================================
// Helper observers for PaywallLosingBenefitsFragment
// ========================================================================

class PaywallObserver(
    private val fragment: PaywallLosingBenefitsFragment,
    private val kind: Int
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> fragment.let { f ->
                val dailyRecord = f.mPlanViewmodel
                val activity: Date = Date()
                AppUtils.observeLiveData(
                    dailyRecord.getDailyRecordByDate(activity), f.viewLifecycleOwner,
                    PaywallObserver(f, 1)
                )
            }
            else -> fragment.let { f ->
                println("============ VALIDATE CURRENT DAILY RECORD IS CREATED ==========")

                // A missing user view model gives null here, which matches no branch test, so such
                // users fall through to the later checks.
                val user = f.mUserViewModel?.useCase
                // Branches are tested in order, so calorie-tracking users reach the tutorial
                // without skipTracking being read; mIsUserFirstTime must be exactly true, so null
                // counts as not first time.
                when {
                    user == "trackCalories" -> {
                        // Caso del usuario como tracker de calorias
                        val onBoardingIntent = Intent(f.requireContext(), OnBoardingActivity::class.java)
                        onBoardingIntent.putExtra("ARGS_IS_FORCING_GO_TO_PLANNER_TUTORIAL", true)
                        f.startActivity(onBoardingIntent)
                    }
                    // inicia el tutorial onboarding
                    f.mSharedPreferences.mIsUserFirstTime == true && !(f.skipTracking.value as Boolean) -> {
                        val onBoardingIntent = Intent(f.requireContext(), OnBoardingActivity::class.java)
                        onBoardingIntent.putExtra("ARGS_IS_FORCING_GO_TO_PLANNER_TUTORIAL", true)
                        f.startActivity(onBoardingIntent)
                    }
                    else -> {
                        val menuActivity = Intent(f.requireContext(), MenuActivity::class.java)
                        // Clearing the task leaves MenuActivity as the only activity, and the
                        // current activity then reports RESULT_OK and finishes.
                        menuActivity.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        f.startActivity(menuActivity)
                        f.activity?.setResult(Activity.RESULT_OK)
                        f.activity?.finish()
                    }
                }
            }
        }
    }
}
