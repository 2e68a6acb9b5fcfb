package onboardingflow

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.OnBoardingUserLastData

/**
 * The navigation actions of the meal-planning choice step of the onboarding: on to the exercise
 * goal (automatic plan) or the info review (user-built plan), the NPS step, and the info review
 * screens that take the onboarding data under "userdata".
 */
class InitialOnboardingHowToPlanYourMealsFragmentDirections private constructor() {

    private data class ActionWithUserData(
        override val actionId: Int,
        val userdata: OnBoardingUserLastData
    ) : NavDirections {
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putSerializable("userdata", this.userdata)
                return result
            }
    }

    companion object {
        fun actionGlobalOnboardingExerciseGoalFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_global_onboardingExerciseGoalFragment)

        fun actionGlobalInfoReviewFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_global_infoReviewFragment)

        fun actionToOnBoardingBirthdateNps(): NavDirections =
            ActionOnlyNavDirections(R.id.action_to_onBoardingBirthdateNps)

        fun actionToInfoReview(userdata: OnBoardingUserLastData): NavDirections =
            ActionWithUserData(R.id.action_to_infoReview, userdata)

        fun actionToInfoReviewVariant(userdata: OnBoardingUserLastData): NavDirections =
            ActionWithUserData(R.id.action_to_infoReviewVariant, userdata)
    }
}
