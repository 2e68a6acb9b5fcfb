package app.observers

import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.LoggedDaysStreakFragment

/** Collects the onboarding state for the streak screen; the collection never completes. */
internal suspend fun LoggedDaysStreakFragment.collectStepState() {
    // Returns only when the calling coroutine is cancelled, so nothing after this call runs before
    // then.
    onboardingViewModel.stateFlow.collect(DispatchCollector(this, 0))
}
