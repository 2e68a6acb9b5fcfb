package Mf

import android.os.Bundle
import androidx.navigation.NavDirections
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.OnBoardingUserLastData

/**
 * Navigation action from the onboarding summary (InitialOnBoardingResumeDataFragment) to
 * the next step of the calorie-tracking onboarding (the summary's way on when no attribution question is due), carrying the onboarding data under "userdata".
 */
data class ToNextStepAction(val userdata: OnBoardingUserLastData) : NavDirections {
    override val actionId: Int
        get() = R.id.action_initialOnBoardingResumeDataFragment_to_nextStep

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putSerializable("userdata", this.userdata)
            return result
        }
}
