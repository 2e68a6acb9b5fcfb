package onboarding

import android.os.Bundle
import androidx.navigation.NavDirections
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.OnBoardingUserData

/**
 * The way on from the planner-type step when the user only tracks calories (the minifier left
 * this name): to the personal data step, with the goal answers under "onBoardingUserData".
 */
data class AdjustServingsSuspend(val userData: OnBoardingUserData) : NavDirections {
    override val actionId: Int
        get() = R.id.action_initialOnboardingTypeOfPlannerFragment_to_initialOnboardingDatauserFragment

    override val arguments: Bundle
        get() = Bundle().apply { putSerializable("onBoardingUserData", userData) }
}

/**
 * The way on from the planner-type step when the user wants meal plans: to the planner's
 * onboarding steps, with the goal answers under "onBoardingUserData".
 */
data class PlannerDirections(val userData: OnBoardingUserData) : NavDirections {
    override val actionId: Int
        get() = R.id.action_initialOnboardingTypeOfPlannerFragment_to_plannerOnboarding

    override val arguments: Bundle
        get() = Bundle().apply { putSerializable("onBoardingUserData", userData) }
}
