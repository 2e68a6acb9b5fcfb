package com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.signin.views

import android.os.Bundle
import androidx.navigation.NavDirections
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.OnBoardingUserDataActivity

/** The navigation actions of the suggestion-type step of the onboarding. */
class InitialOnboardingSuggestionTypeFragmentDirections private constructor() {

    private data class ActionSuggestionTypeFragmentToActivityLevelFragment(
        val userData: OnBoardingUserDataActivity
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.action_suggestionTypeFragment_to_activityLevelFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putSerializable("userData", this.userData)
                return result
            }
    }

    companion object {
        /** On to the activity-level step, with the activity answers so far under "userData". */
        fun actionSuggestionTypeFragmentToActivityLevelFragment(userData: OnBoardingUserDataActivity): NavDirections =
            ActionSuggestionTypeFragmentToActivityLevelFragment(userData)
    }
}
