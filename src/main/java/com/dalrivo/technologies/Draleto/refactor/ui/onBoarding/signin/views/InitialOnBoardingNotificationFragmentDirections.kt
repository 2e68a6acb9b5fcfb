package com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.signin.views

import android.os.Bundle
import androidx.navigation.NavDirections
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.OnBoardingUserLastData

/**
 * The ways on from the onboarding's notification step: to the reported-attribution plan step
 * (OnboardingPlanFragment) or straight to the plan (PlanFragment), each with the onboarding data
 * under "userdata", the key the sign-up options read it by (UserDataViewModel).
 */
class InitialOnBoardingNotificationFragmentDirections private constructor() {

    private data class ActionWithOnboardingData(
        override val actionId: Int,
        val onboardingData: OnBoardingUserLastData,
    ) : NavDirections {
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putSerializable("userdata", onboardingData)
                return result
            }
    }

    companion object {
        fun actionInitialOnBoardingNotificationFragmentToOnboardingPlanFragment(onboardingData: OnBoardingUserLastData): NavDirections =
            ActionWithOnboardingData(R.id.action_initialOnBoardingNotificationFragment_to_onboardingPlanFragment, onboardingData)

        fun actionInitialOnBoardingNotificationFragmentToPlanFragment(onboardingData: OnBoardingUserLastData): NavDirections =
            ActionWithOnboardingData(R.id.action_initialOnBoardingNotificationFragment_to_planFragment, onboardingData)
    }
}
