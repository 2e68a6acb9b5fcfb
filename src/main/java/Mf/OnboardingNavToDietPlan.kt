package Mf

import android.os.Bundle
import androidx.navigation.NavDirections
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.OnBoardingUserDataScale

/**
 * Navigation action from the diet-type step to the diet plan step, carrying the scale data (with
 * the food and activity answers) under "scaleData".
 */
data class OnboardingNavToDietPlan(val scaleData: OnBoardingUserDataScale) : NavDirections {
    override val actionId: Int
        get() = R.id.action_typeOfDietFragment_to_dietPlanFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putSerializable("scaleData", this.scaleData)
            return result
        }
}
