package onboardingflow

import android.os.Bundle
import androidx.navigation.NavDirections
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.OnBoardingUserLastData

/**
 * The way on from the onboarding's first meal-plan step to the next one, which reads the onboarding
 * data under "onboardingData".
 */
class InitialOnboardingMealPlanBlock1FragmentDirections private constructor() {

    private data class ActionToMealPlanView(val onboardingData: OnBoardingUserLastData?) : NavDirections {
        override val actionId: Int
            get() = R.id.action_initialOnboardingMealPlanBlock1Fragment_to_initialOnboardingMealPlanBlock2Fragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putSerializable("onboardingData", onboardingData)
                return result
            }
    }

    companion object {
        fun actionToMealPlanView(onboardingData: OnBoardingUserLastData?): NavDirections =
            ActionToMealPlanView(onboardingData)
    }
}
