package onboardingflow

import android.os.Bundle
import androidx.navigation.NavArgs
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.OnBoardingUserLastData

/**
 * The arguments of the onboarding's first meal-plan step (InitialOnboardingMealPlanBlock1Fragment):
 * the onboarding data so far, passed on unchanged to the next step, and whether back is swallowed
 * while the step shows (shouldInterceptBack, false when absent).
 */
data class InitialOnboardingMealPlanBlock1FragmentArgs(
    val onboardingData: OnBoardingUserLastData,
    val shouldInterceptBack: Boolean = false,
) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        result.putSerializable("onboardingData", onboardingData)
        result.putBoolean("shouldInterceptBack", shouldInterceptBack)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): InitialOnboardingMealPlanBlock1FragmentArgs {
            bundle.classLoader = InitialOnboardingMealPlanBlock1FragmentArgs::class.java.classLoader
            if (!bundle.containsKey("onboardingData")) {
                throw IllegalArgumentException("Required argument \"onboardingData\" is missing and does not have an android:defaultValue")
            }
            @Suppress("DEPRECATION")
            val onboardingData = bundle.getSerializable("onboardingData") as OnBoardingUserLastData?
                ?: throw IllegalArgumentException("Argument \"onboardingData\" is marked as non-null but was passed a null value.")
            return InitialOnboardingMealPlanBlock1FragmentArgs(
                onboardingData,
                bundle.getBoolean("shouldInterceptBack", false),
            )
        }
    }
}
