package app.onboarding2

import kotlinx.coroutines.CoroutineScope

/** Submits the finished survey (OnBoardingViewModel.submitOnBoarding) as a coroutine's block (RegisterMealContinuation 0). */
class OnBoardingSubmitBlock(private val viewModel: OnBoardingViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.submitOnBoarding()
}
