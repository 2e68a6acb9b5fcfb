/*
 * Collects navigation events with kind 3, which starts observing the onboarding result and then
 * clears the event to null.
 */
package app.ui.callbacks4

import com.dalrivo.technologies.Draleto.refactor.ui.activities.OnBoardingActivity

class NavigationCollector(private val activity: OnBoardingActivity) {
    suspend fun collect(){
        activity.onBoardingViewModel.navigateEvent
            .collect(
                OnBoardingStateCollector(
                    activity= activity,
                    scope = 3))
    }
}
