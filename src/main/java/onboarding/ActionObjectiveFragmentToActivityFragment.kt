package onboarding

import android.os.Bundle
import androidx.navigation.NavDirections
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.OnBoardingUserData

/**
 * Navigation action from the goal screen to the next onboarding step, carrying the chosen goal
 * under "userData" and whether the diet is being redone under "isRedoingDiet".
 */
data class ActionObjectiveFragmentToActivityFragment(
    val userData: OnBoardingUserData,
    val isRedoingDiet: Boolean = false
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_objectiveFragment_to_activityFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putSerializable("userData", this.userData)
            result.putBoolean("isRedoingDiet", this.isRedoingDiet)
            return result
        }
}
