package app.onboarding2

import android.app.Activity
import android.content.Context
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.signin.views.NPSOnboardingFragment
import utils.FitiaUtils

// What the onboarding NPS vote (ActionDispatcher kind 15) calls on the NPS screen. No NPS view model
// exists: the screen's own view model (OnBoardingViewModel, activity-scoped, which holds the NPS step's
// state) stands for it. Readings.

/** The view model of the NPS step: the screen's OnBoardingViewModel. */
fun NPSOnboardingFragment.getNpsViewModel(): OnBoardingViewModel = plannerViewModel

/** The country the vote is logged with: the device's country code (FitiaUtils). */
fun OnBoardingViewModel.getCountryCode(context: Context, utils: FitiaUtils): String =
    utils.getCountryCode(context)

/**
 * The store's review popup after a high vote. Play's in-app review library is not in the build, so no
 * popup shows; the NPS step ends as the screen's continue button ends it.
 */
@Suppress("UNUSED_PARAMETER")
fun OnBoardingViewModel.showNativeReviewPopup(rating: Int, activity: Activity) {
    npsFinished.value = true
}

/** After a vote without review: the onboarding goes on (the step's continue: npsFinished). */
fun NPSOnboardingFragment.goOnScreenMessageWithAnimation() {
    plannerViewModel.npsFinished.value = true
}
