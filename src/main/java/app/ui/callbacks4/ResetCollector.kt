/*
 * Collects the post-onboarding navigation event with kind 4, which falls to the default branch:
 * navigate onward, then clear the event.
 */
package app.ui.callbacks4

import com.dalrivo.technologies.Draleto.refactor.ui.activities.OnBoardingActivity

class ResetCollector(private val activity: OnBoardingActivity) {
    suspend fun collect(){
        activity.onBoardingViewModel.navigateAfterOnboardingEvent
            .collect(
                OnBoardingStateCollector(
                    activity= activity,
                    scope = 4))
    }
}
