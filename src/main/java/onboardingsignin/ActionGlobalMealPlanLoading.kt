package onboardingsignin

import android.os.Bundle
import androidx.navigation.NavDirections
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.OnBoardingUserLastData

/**
 * Global navigation action to the meal plan loading step of the onboarding, carrying the finished
 * onboarding data under "userdata" (the maintain-weight goal skips the goal weight screens).
 */
data class ActionGlobalMealPlanLoading(val userdata: OnBoardingUserLastData) : NavDirections {
    override val actionId: Int
        get() = R.id.action_global_initialOnboardingMealPlanLoadingFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putSerializable("userdata", this.userdata)
            return result
        }
}
