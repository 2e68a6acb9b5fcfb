package onboardingsignin

import android.os.Bundle
import androidx.navigation.NavDirections
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.OnBoardingUserDataScale

/**
 * Navigation action from the food data step to the goal weight and date step, carrying the scale
 * data (with the food and activity answers) under "scaleData".
 */
data class ActionInitialOnboardingKgToDate(val scaleData: OnBoardingUserDataScale) : NavDirections {
    override val actionId: Int
        get() = R.id.action_initialOnboardingFoodDataUserFragment_to_initialOnboardingKgToDateFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putSerializable("scaleData", this.scaleData)
            return result
        }
}
