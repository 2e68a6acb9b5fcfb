package Mf

import android.os.Bundle
import androidx.navigation.NavDirections
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.OnBoardingUserLastData

/**
 * Navigation action from the diet-type step for the maintain-weight goal, which skips the goal
 * weight screens and carries the finished onboarding data under "userdata" and its use case under "ARGS_CURRENT_USE_CASE".
 */
data class OnboardingNavToMaintainWeight(val userdata: OnBoardingUserLastData) : NavDirections {
    override val actionId: Int
        get() = R.id.action_typeOfDietFragment_to_maintainWeight

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putSerializable("userdata", this.userdata)
            result.putString("ARGS_CURRENT_USE_CASE", userdata.scaleData.foodData.activityData.personalData.objectiveData.useCase)
            return result
        }
}
