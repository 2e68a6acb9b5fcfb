/*
 * Routes the onboarding flow once the temporary-discount lookup answers. A mode 0 instance watches
 * a Boolean signal, and when that signal is true it calls fetchTemporaryDiscount and observes the
 * result with a new mode 1 instance built from the same fragment, personalData and userData. The
 * mode 1 instance picks the destination from four things: whether a discount came back, the user's
 * premium flag, the fragment's isRedoDietEnabled and isRequestingData flags, and the
 * "trackCalories" use case. The possible outcomes are the paywall, the home screen, the menu or
 * finishing the activity.
 */
package app.callbacks3

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.Observer
import app.compose.util.observeLiveData
import app.locale.SpecialOffer
import app.navigation.UiHelpers
import app.ui.actions2.launchActivity
import app.ui.actions2.showLoading
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.data.local.models.disccount.TemporaryDiscount
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.OnBoardingUserDataPersonal
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.OnBoardingUserLastData
import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.PayWallActivity
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.signin.views.InitialOnBoardingResumeDataFragment

/**
 * Mode 0 waits for a true signal and then observes the temporary discount;
 * mode 1 routes to the paywall, the home screen or the menu depending on the discount.
 */
internal class ResumeDataObserver(
    val fragment: InitialOnBoardingResumeDataFragment,
    val personalData: OnBoardingUserDataPersonal,
    val userData: OnBoardingUserLastData,
    val mode: Int
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (mode) {
            0 -> {
                // Mode 0 needs a non-null Boolean here, or the cast throws. A false value does
                // nothing, so the discount is fetched only on a true signal.
                val isYOLOLoading = value as Boolean
                if (isYOLOLoading) {
                    fragment.showLoading(false)
                    val resultLiveData = fragment.onboardingViewModel.fetchTemporaryDiscount()
                    resultLiveData.observeLiveData(fragment.viewLifecycleOwner, ResumeDataObserver(fragment, personalData, userData, 1))
                }
            }
            else -> {
        // A null discount skips the whole paywall block and falls through to the no-discount
        // routing further down.
        val discount = value as TemporaryDiscount?
        if (discount != null) {
            // Intent Payment
            val intent = Intent(fragment.requireContext(), PayWallActivity::class.java).apply {
                putExtra("FROM_ONBOARDING", true)
                putExtra("FROM_REDO_PLAN", personalData.objectiveData.redoDiet)
            }
            // This needs the user LiveData to already hold a value, or `!!` throws. Every
            // non-premium user with a discount is sent to the paywall.
            if (!fragment.userViewModel.user.value!!.isPremium) {
                // The COMEBACK offer applies when the discount is type 1 and the diet is being
                // redone, or when the fragment has redo enabled. For example, type 2 with redoDiet
                // true and isRedoDietEnabled false takes the plain paywall branch.
                if ((discount.type == 1 && personalData.objectiveData.redoDiet) || fragment.isRedoDietEnabled) {
                    // setResult comes before finish so that RESULT_OK is the result the activity
                    // returns. finish() only requests closing, so the launch below still runs.
                    fragment.activity?.setResult(Activity.RESULT_OK)
                    fragment.activity?.finish()
                    intent.putExtra("SPECIAL_OFFER", SpecialOffer.COMEBACK)
                    fragment.launchActivity(intent, ActivityResultHandler(fragment, intent, 0), "AFTER_ONBOARDING")
                } else {
                    fragment.activity?.setResult(Activity.RESULT_OK)
                    fragment.activity?.finish()
                    fragment.launchActivity(intent, ActivityResultHandler(fragment, intent, 1), "AFTER_ONBOARDING")
                }
            } else {
                // A premium user redoing a "trackCalories" plan goes straight home and skips every
                // check below.
                if (fragment.isRedoDietEnabled && userData.scaleData.foodData.activityData.personalData.objectiveData.useCase == "trackCalories") {
                    UiHelpers.findNavController(fragment).navigate(R.id.action_global_to_homeFragment)
                    return
                }
                if (fragment.isRequestingData.value) {
                    fragment.activity?.finish()
                    return
                }
                // Both branches navigate to the menu.
                if (personalData.objectiveData.redoDiet) {
                    fragment.navigateToMenu()
                } else {
                    fragment.navigateToMenu()
                }
            }
            // This return keeps the discount case from also running the no-discount routing below.
            return
        }

        // With no discount, a pending data request just closes the activity.
        if (fragment.isRequestingData.value) {
            fragment.activity?.finish()
            return
        }

        // Without a discount, non-premium users never see the paywall and go to the menu.
        if (!fragment.userViewModel.user.value!!.isPremium) {
            fragment.navigateToMenu()
        } else {
            if (!fragment.isRedoDietEnabled) {
                fragment.navigateToMenu()
            } else {
                // This matches the premium "trackCalories" shortcut in the discount branch.
                if(userData.scaleData.foodData.activityData.personalData.objectiveData.useCase == "trackCalories"){
                    UiHelpers.findNavController(fragment).navigate(R.id.action_global_to_homeFragment)
                } else {
                    fragment.navigateToMenu()
                }
            }
        }
            }
        }
    }
}
