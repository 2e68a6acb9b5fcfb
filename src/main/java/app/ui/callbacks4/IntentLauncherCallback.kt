/*
 * Adapts an OnBoardingActivity into a one-argument function that, when called, starts the paywall
 * flow for a stored Intent.
 */
package app.ui.callbacks4

import android.content.Intent
import com.dalrivo.technologies.Draleto.refactor.ui.activities.OnBoardingActivity

class IntentLauncherCallback(
    val activity: OnBoardingActivity,
    val intent: Intent,
    val branch: Int,
) : Function1<Intent, Unit> {

    override fun invoke(intent: Intent) {
        when (branch) {
            0 -> {
                with(activity) {
                    // The qualified this@ reference picks the stored intent, because the invoke
                    // parameter shadows it.
                    paywallResultLauncher.launch(this@IntentLauncherCallback.intent, null)
                }
            }

            else -> {
                with(activity) {
                    paywallResultLauncher.launch(this@IntentLauncherCallback.intent, null)
                }
            }
        }
    }
}
