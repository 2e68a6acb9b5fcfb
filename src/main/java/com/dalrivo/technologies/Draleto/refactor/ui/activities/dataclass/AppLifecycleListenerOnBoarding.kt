package com.dalrivo.technologies.Draleto.refactor.ui.activities.dataclass

import android.content.Context
import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.data.preferences.AppPreferences

/**
 * Watches the whole app (ProcessLifecycleOwner) while the onboarding runs: when the app goes to the
 * background before the onboarding is completed, it logs the onboarding screen the user left at
 * (the one the next start resumes from, as the onboarding screens saved it).
 */
class AppLifecycleListenerOnBoarding(val context: Context) : DefaultLifecycleObserver {

    /** The app preferences, made on first use. */
    val preferences: AppPreferences by lazy { provideValue(this) }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        if (preferences.getOnboardingStatus() != "completed") {
            Log.i(TAG, "onboarding left in the background at ${preferences.getLastOnboardingViewSaved()}")
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        Log.i(TAG, "onboarding back in the foreground")
    }

    companion object {
        private const val TAG = "OnBoardingLifecycle"

        /** The preferences value of listener's lazy property (DispatchLambda kind 17). */
        @JvmStatic
        fun provideValue(listener: AppLifecycleListenerOnBoarding): AppPreferences =
            AppPreferences(listener.context)
    }
}
