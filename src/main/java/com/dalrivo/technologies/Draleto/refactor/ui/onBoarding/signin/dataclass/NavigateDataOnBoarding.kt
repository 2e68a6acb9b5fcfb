package com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.signin.dataclass

/**
 * The event a finished sign-in posts for the onboarding activity (OnBoardingViewModel.navigateEvent):
 * the activity then observes the onboarding's result (OnBoardingStateCollector kind 3). It carries
 * nothing.
 */
class NavigateDataOnBoarding
