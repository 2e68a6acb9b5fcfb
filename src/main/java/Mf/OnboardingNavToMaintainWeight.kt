package Mf

import android.os.Bundle
import androidx.navigation.NavDirections
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.OnBoardingUserLastData

/**
 * Navigation action from the diet-type step for the maintain-weight goal, which skips the goal
 * weight screens and carries the finished onboarding data under "userdata".
 */
data class OnboardingNavToMaintainWeight(val userdata: OnBoardingUserLastData) : NavDirections {
    override val actionId: Int
        get() = R.id.action_typeOfDietFragment_to_maintainWeight

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putSerializable("userdata", this.userdata)
            return result
        }
}
