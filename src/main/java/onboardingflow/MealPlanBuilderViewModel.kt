package onboardingflow

import android.os.Bundle
import androidx.navigation.NavDirections
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.OnBoardingUserLastData

/**
 * The onboarding's way on to the meal-plan builder (sign-in flow version 1, once camera and gallery
 * permissions are granted), from the NPS step or the meal-variety step: the builder reads the
 * onboarding data under "userdata".
 */
data class MealPlanBuilderViewModel(val userdata: OnBoardingUserLastData) : NavDirections {

    override val actionId: Int
        get() = R.id.action_to_mealPlanBuilder

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putSerializable("userdata", this.userdata)
            return result
        }
}
