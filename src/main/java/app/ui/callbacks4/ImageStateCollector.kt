/*
 * Feeds each plan image state into an OnBoardingStateCollector of kind 1, which swaps the plan
 * image's shadow drawable depending on null.
 */
package app.ui.callbacks4

import com.dalrivo.technologies.Draleto.refactor.ui.activities.OnBoardingActivity
import kotlinx.coroutines.CoroutineScope

class ImageStateCollector(private val activity: OnBoardingActivity) {
    suspend fun CoroutineScope.collect() {
        activity.onBoardingViewModel.planImageState
            .collect(
                OnBoardingStateCollector(
                    lifecycleOwner = activity,
                    viewModel = this))
    }
}
