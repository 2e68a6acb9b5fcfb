package Mf

import android.os.Bundle
import androidx.navigation.NavDirections
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.OnBoardingUserLastData

/**
 * Navigation action from the onboarding summary (InitialOnBoardingResumeDataFragment) to
 * the planner step, once the targets of the finished onboarding were built, carrying the onboarding data under "userdata".
 */
data class ToPlannerAction(val userdata: OnBoardingUserLastData) : NavDirections {
    override val actionId: Int
        get() = R.id.action_initialOnBoardingResumeDataFragment_to_planner

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putSerializable("userdata", this.userdata)
            return result
        }
}
