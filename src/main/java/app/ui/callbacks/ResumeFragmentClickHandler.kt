/*
 * Reads the fragment's updated daily record to choose a route. Both forward paths log the same
 * onboarding analytics event, and then either navigate within the nav graph or restart the task at
 * MenuActivity.
 */
package app.ui.callbacks

import android.content.Intent
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.ActionOnlyNavDirections
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.ui.activities.menuActivity.MenuActivity
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.plannerTutorial.CountCaloriesTutorialResumeFragment

/**
 * Click handler for the tutorial resume screen: kind 0 goes back, any other kind
 * continues to the meals screen when calories were logged, otherwise opens the menu.
 */
class ResumeFragmentClickHandler(
    private val fragment: CountCaloriesTutorialResumeFragment,
    private val kind: Int,
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        when (kind) {
            0 -> fragment.findNavController().popBackStack()
            else -> {
                // A missing record or missing progress counts as 0.0 calories, so it leads to the
                // menu path.
                val calories =
                    fragment.mCurrentDailyRecordViewModelUpdated?.mealProgress?.progressCalories ?: 0.0
                if (calories > 0.0) {
                    fragment.draletoAnalyticsManager.logOnboardingCaloriesConsumed()
                    val action = ActionOnlyNavDirections(R.id.action_blankFragment_to_viewpagerMealsFragment)
                    fragment.findNavController().navigate(action)
                } else {
                    fragment.draletoAnalyticsManager.logOnboardingCaloriesConsumed()
                    // Stores "doLater" as the tutorial flag before leaving the onboarding flow.
                    fragment.mSharedPreferences.setIsTutorialTallariaDone("doLater")
                    val intentMain = Intent(fragment.requireContext(), MenuActivity::class.java)
                    // NEW_TASK with CLEAR_TASK drops the existing activities so that MenuActivity
                    // becomes the task root. The ?. below skips finish when the fragment has no
                    // activity.
                    intentMain.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    fragment.startActivity(intentMain)
                    fragment.getActivity()?.finish()
                }
            }
        }
    }
}
