package app.callbacks3

import android.content.Intent
import app.ui.actions2.ViewUtils
import kotlinx.coroutines.delay
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.signin.views.InitialOnboardingMealPlanLoadingFragment

/** Waits a second and, unless already processed, submits the onboarding, opens the paywall and closes the activity. */
suspend fun loadingNavigationCoroutine(
    fragment: InitialOnboardingMealPlanLoadingFragment,
    intent: Intent
) {
    delay(1000L)
    // Nothing happens when the fragment is already processed by the time the delay ends.
    if (!fragment.isProcessed) {
        // E-mail and password are cleared before the submission.
        fragment.viewModel.emailLiveData.setValue(null)
        fragment.viewModel.passwordLiveData.setValue(null)
        fragment.viewModel.submitOnBoarding()
        ViewUtils.launchPayWallFromFragment(fragment, intent, OnboardingMealPlanLoadingHandler(fragment, intent, 3),
            "AFTER_ONBOARDING", 2)
        // The activity finishes right after the paywall launch. A detached fragment skips the
        // finish.
        val activity = fragment.getActivity()
        if (activity != null) activity.finish()
    }
}
