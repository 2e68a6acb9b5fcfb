package app.ui.callbacks2

import app.onboarding2.OnBoardingViewModel
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.signin.views.InitialOnBoardingResumeDataFragment

/** The resume page's view model, as kind 8 reads it: the onboarding's shared view model. */
val InitialOnBoardingResumeDataFragment.viewModel: OnBoardingViewModel
    get() = onboardingViewModel
