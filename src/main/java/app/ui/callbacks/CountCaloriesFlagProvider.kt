/*
 * Answers one of three yes/no questions about how the tutorial fragment was opened, picked by
 * caseIndex: already eaten, opened from the plan fragment, or forced into the planner tutorial.
 */
package app.ui.callbacks

import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.plannerTutorial.CountCaloriesTutorialFragment

class CountCaloriesFlagProvider(private val fragment: CountCaloriesTutorialFragment, private val caseIndex: Int) : () -> Boolean {
    override fun invoke(): Boolean {
        return when (caseIndex) {
            // Missing arguments or key fall back to the not-eaten string, so this is true only for
            // ARGS_ALREADY_EAT.
            0 -> (fragment.arguments?.getString("ARGS_COUNT_CALORIES_TUTORIAL", "ARGS_NOT_EATEN_YET") ?: "ARGS_NOT_EATEN_YET") == "ARGS_ALREADY_EAT"
            // A missing activity, intent or extras gives false.
            1 -> fragment.activity?.intent?.extras?.getBoolean("ARGS_IS_FROM_PLAN_FRAGMENT", false) ?: false
            else -> fragment.activity?.intent?.getBooleanExtra("ARGS_IS_FORCING_GO_TO_PLANNER_TUTORIAL", false) ?: false
        }
    }
}
