package Mf

import android.os.Bundle
import androidx.navigation.NavDirections
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.OnBoardingUserLastData

/**
 * Navigation action from the goal-weight step to the summary of the onboarding, carrying the
 * finished onboarding data under "userdata" and its use case under "ARGS_CURRENT_USE_CASE".
 */
data class NavigateToFinalAction(val userdata: OnBoardingUserLastData) : NavDirections {
    override val actionId: Int
        get() = R.id.action_initialOnboardingLastDataUserFragment_to_initialOnBoardingResumeDataFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putSerializable("userdata", this.userdata)
            result.putString("ARGS_CURRENT_USE_CASE", userdata.scaleData.foodData.activityData.personalData.objectiveData.useCase)
            return result
        }
}
