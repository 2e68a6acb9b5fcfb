/*
 * Collects the paywall share flow only while the activity is at least STARTED, wraps it in
 * ActivityBoundFlow and passes it with 1000L to zl.s_2.l, then handles each value with kind 0, the
 * bottom sheet path.
 */
package app.ui.callbacks4

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import app.flows.ActivityBoundFlow
import com.dalrivo.technologies.Draleto.refactor.ui.activities.OnBoardingActivity

class PriveRiaCollector (private val activity: OnBoardingActivity) {
    suspend fun collect(){
        zl.s_2.l(
            ActivityBoundFlow(
                activity.paywallShareDataRepository.shareFlow
                    .flowWithLifecycle(
                        activity.lifecycle,
                        Lifecycle.State.STARTED
                    ),
                activity, 2),
            1000L)
            .collect(
                OnBoardingStateCollector(
                    activity,0))
    }
}
