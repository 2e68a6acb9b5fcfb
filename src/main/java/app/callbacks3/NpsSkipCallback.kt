package app.callbacks3

import android.os.Bundle
import android.util.Log
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.signin.views.NPSOnboardingFragment
import app.sync.b

/**
 * Callbacks of [NPSOnboardingFragment]: mode 0 returns the planner view model's NPS data,
 * any other mode logs the skip event and leaves the NPS screen.
 */
internal class NpsSkipCallback(
    private val fragment: NPSOnboardingFragment,
    // mode 0 = NPS data
    // other = skip
    private val mode: Int
) : Function0<Any?> {

    override operator fun invoke(): Any? {
        return when (mode) {
            0 -> {
                fragment.plannerViewModel.fetchNpsData()
            }
            else -> {
                val draletoAnalyticsManager = fragment.draletoAnalyticsManager
                try {
                    Log.d("LogEvent", " ======= npsOnboardingSkip ==========")
                    draletoAnalyticsManager.firebaseAnalytics.b(Bundle(), "npsOnboardingSkip")
                } catch (e: Exception) {
                    Log.e("LogEvent", "npsOnboardingSkip", e)
                }

                NPSOnboardingFragment.navigateAfterNps(fragment)
                Unit
            }
        }
    }
}
