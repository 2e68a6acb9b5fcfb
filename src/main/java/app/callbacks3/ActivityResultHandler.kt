package app.callbacks3

import android.content.Intent
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.signin.views.InitialOnBoardingResumeDataFragment

/**
 * Launches the stored paywall intent through the fragment's result launcher;
 * both modes do the same.
 */
internal class ActivityResultHandler(
    val fragment: InitialOnBoardingResumeDataFragment,
    val intent: Intent,
    val mode: Int
) : Function1<Intent, Unit> {

    override operator fun invoke(it: Intent) {
        when (mode) {
            0 -> {
                fragment.activityResultLauncher.launch(intent)
            }
            else -> {
                fragment.activityResultLauncher.launch(intent)
            }
        }
    }
}
