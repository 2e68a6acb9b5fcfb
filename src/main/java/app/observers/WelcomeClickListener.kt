/*
 * Builds the welcome screen's click listeners: one finishes onboarding and navigates onward, and
 * two open the login options sheet. Each listener first logs a tracking event and disables its
 * controls, so repeated taps cannot fire it twice. The login listeners then re-enable those
 * controls from a lifecycle coroutine that waits before enabling them.
 */
package app.observers

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.WelcomeFragment
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.login.views.LoginOptionsFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal fun WelcomeFragment.CompleteOnBoardingListener(): View.OnClickListener = View.OnClickListener {
    trackClick(
        currentElement = mSharedPreferences.getCurrentViewId()
    )
    binding!!.container.isEnabled = false
    binding!!.button.isEnabled = false
    onboardingViewModel.run {
        // The save runs on the IO dispatcher in the ViewModel's scope. Navigation below does not
        // wait for it, and the save can outlive this fragment's view.
        viewModelScope.launch(Dispatchers.IO) {
            saveOnBoardingData()
        }
    }
    Log.d("SAVE_ONBOARDING_DATA", "lastOnboardingView -> ${mSharedPreferences.lastOnboardingView}")
    mSharedPreferences.sharedPreferences.getString("LAST_ONBOARDING_DATA_SAVED", null)
    onboardingViewModel.isCompleted = true
    onboardingViewModel.isCompleted = false
    trackView(
        currentElement = mSharedPreferences.getCurrentViewId()
    )
    findNavController().navigate(WelcomeNavDirections())
}

internal fun WelcomeFragment.LoginListener(): View.OnClickListener = View.OnClickListener {
    trackView(
        currentElement = mSharedPreferences.getCurrentViewId()
    )
    binding!!.button.isEnabled = false
    binding!!.container.isEnabled = false
    // The arguments mark the sheet as opened from the welcome screen without a custom provider.
    LoginOptionsFragment().apply {
        arguments = Bundle().apply {
            putBoolean("ARGS_IS_FROM_WELCOME", true)
            putBoolean("ARGS_CUSTOM_PROVIDER", false)
        }
    }.show(
        parentFragmentManager, ""
    )
    // The coroutine is launched in the fragment's lifecycle scope, so the delayed re-enable is
    // cancelled if the fragment is destroyed first.
    lifecycleScope.launch {
        enableWelcomeButton()
    }
}

internal fun WelcomeFragment.LoginText(): View.OnClickListener = View.OnClickListener {
    trackView(
        currentElement = mSharedPreferences.getCurrentViewId()
    )
    binding!!.button.isEnabled = false
    binding!!.subtitleText.isEnabled = false
    LoginOptionsFragment().apply {
        arguments = Bundle().apply {
            putBoolean("ARGS_IS_FROM_WELCOME", true)
            putBoolean("ARGS_CUSTOM_PROVIDER", false)
        }
    }.show(
        parentFragmentManager, ""
    )
    binding!!.button.isEnabled = true
    lifecycleScope.launch {
        enableWelcomeText()
    }
}
