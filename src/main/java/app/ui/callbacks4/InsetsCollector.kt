/*
 * Collects the apply-insets event with kind 2, so each non-null emission asks the root, toolbar
 * and included view for fresh insets.
 */
package app.ui.callbacks4

import com.dalrivo.technologies.Draleto.refactor.ui.activities.OnBoardingActivity

class InsetsCollector(private val activity: OnBoardingActivity) {
    suspend fun collect(){
        activity.onBoardingViewModel.applyInsetsEvent
            .collect(
                OnBoardingStateCollector(
                    activity= activity,
                    scope = 2))
    }
}
