package Mf

import android.os.Bundle
import androidx.navigation.NavDirections
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.OnBoardingUserLastData

/**
 * Navigation action from the goal-weight step to the summary of the onboarding, carrying the
 * finished onboarding data under "userdata".
 */
data class NavigateToFinalAction(val userdata: OnBoardingUserLastData) : NavDirections {
    override val actionId: Int
        get() = R.id.action_initialOnboardingLastDataUserFragment_to_initialOnBoardingResumeDataFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putSerializable("userdata", this.userdata)
            return result
        }
}
