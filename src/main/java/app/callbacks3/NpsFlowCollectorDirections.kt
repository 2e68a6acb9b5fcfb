package app.callbacks3

import android.os.Bundle
import androidx.navigation.NavDirections
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.OnBoardingUserLastData

/**
 * The meal-variety step's way on to the sign-in options when the NPS step is skipped (sign-in flow
 * versions other than 1, camera and gallery permissions granted): the options screen reads the
 * onboarding data under "userdata", as it does when it is reached from the NPS step
 * ([ActionToSignInOptions]).
 */
data class NpsFlowCollector(val userdata: OnBoardingUserLastData) : NavDirections {

    override val actionId: Int
        get() = R.id.action_onBoardingUserData3Fragment_to_initialCreateAccountSignInOptionsFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putSerializable("userdata", this.userdata)
            return result
        }
}
