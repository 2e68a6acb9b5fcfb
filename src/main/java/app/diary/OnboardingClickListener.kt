/*
 * Handles two buttons of the builder's onboarding block, chosen by kind. Kind 0 marks the builder
 * as shown and navigates to a fixed destination. Any other kind logs the later-tap analytics
 * event, marks the builder as shown and leaves the current activity. It goes to the onboarding
 * activity in forced-tutorial mode when this is the first builder session, the tutorial is
 * available and the plan view model asks to force it. Otherwise it goes to the menu activity.
 */
package app.diary

import analytics.AnalyticsDebugLog
import com.dalrivo.technologies.Draleto.refactor.ui.mealPlanBuilder.shouldForcePlannerTutorial
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseFragment
import com.dalrivo.technologies.Draleto.refactor.ui.activities.OnBoardingActivity
import com.dalrivo.technologies.Draleto.refactor.ui.activities.menuActivity.MenuActivity
import com.dalrivo.technologies.Draleto.refactor.ui.mealPlanBuilder.MealPlanBuilderBlockFiveFragment

class OnboardingClickListener(
    private val fragment: MealPlanBuilderBlockFiveFragment,
    private val kind: Int
) : (View) -> Unit {

    override fun invoke(v: View) {
        when (kind) {
            0 -> {
                val blockFragment: BaseFragment = fragment
                blockFragment.getMSharedPreferences().setMealPlanBuilderShown(true)
                blockFragment.findNavController().navigate(2131362016)
            }
            else -> {
                val blockFragment = fragment
                val draletoAnalyticsManager = blockFragment.getDraletoAnalyticsManager()
                val bundle = Bundle()
                // The same bundle is passed to the debug log call and to the logged event.
                AnalyticsDebugLog.logAndGetTracker(
                    "=========== setTapOnboardingMPBLater ",
                    bundle,
                    " ===============",
                    "LogEvent",
                    draletoAnalyticsManager
                ).logEvent(bundle, "tapOnboardingMPBLater")
                blockFragment.getMSharedPreferences().setMealPlanBuilderShown(true)
                if (blockFragment.getMSharedPreferences().isFirstPlanBuilderSession() &&
                    blockFragment.getMSharedPreferences().isPlannerTutorialAvailable() == true &&
                    blockFragment.getMPlanViewmodel().shouldForcePlannerTutorial
                ) {
                    val intent = Intent(blockFragment.requireContext(), OnBoardingActivity::class.java)
                    // These flags start the onboarding activity in a fresh task and clear the old
                    // one. Finishing the current activity also ends it explicitly.
                    intent.flags =
                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    intent.putExtra("ARGS_IS_FORCING_GO_TO_PLANNER_TUTORIAL", true)
                    blockFragment.startActivity(intent)
                    val activity: Activity? = blockFragment.activity
                    activity?.finish()
                } else {
                    val intent = Intent(blockFragment.requireActivity(), MenuActivity::class.java)
                    blockFragment.startActivity(intent)
                    val activity: Activity? = blockFragment.activity
                    activity?.finish()
                }
            }
        }
    }
}
